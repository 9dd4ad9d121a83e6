package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UploadProfilePhotoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSetShareRankingUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase;

/**
 * Builds the presenter in two steps: constructor injection first, then field injection. Each get
 * returns a new object.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserSmallInfoLoadUseCase> infoLoadUseCaseProvider;

  private final Provider<UserSetShareRankingUseCase> setShareRankingUseCaseProvider;

  private final Provider<UploadProfilePhotoUseCase> photoUseCaseProvider;

  private final Provider<RxPermissions> permissionsProvider;

  private final Provider<SettingsTextFormatter> textFormatterProvider;

  /**
   * Only providers are stored here, so no dependency is created until get runs.
   */
  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserSmallInfoLoadUseCase> infoLoadUseCaseProvider,
      Provider<UserSetShareRankingUseCase> setShareRankingUseCaseProvider,
      Provider<UploadProfilePhotoUseCase> photoUseCaseProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<SettingsTextFormatter> textFormatterProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.infoLoadUseCaseProvider = infoLoadUseCaseProvider;
    this.setShareRankingUseCaseProvider = setShareRankingUseCaseProvider;
    this.photoUseCaseProvider = photoUseCaseProvider;
    this.permissionsProvider = permissionsProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  /**
   * Constructor arguments are taken from the providers in parameter order. After that the members
   * injector sets the inherited fields, such as analytics, so those fields are still null while
   * the constructor runs.
   */
  @Override
  public SettingsPresenter get() {
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector,
        new SettingsPresenter(
            schedulersProvider.get(),
            infoLoadUseCaseProvider.get(),
            setShareRankingUseCaseProvider.get(),
            photoUseCaseProvider.get(),
            permissionsProvider.get(),
            textFormatterProvider.get()));
  }

  /**
   * The argument order must match the constructor: the members injector first, then the same order
   * as the presenter's parameters.
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserSmallInfoLoadUseCase> infoLoadUseCaseProvider,
      Provider<UserSetShareRankingUseCase> setShareRankingUseCaseProvider,
      Provider<UploadProfilePhotoUseCase> photoUseCaseProvider,
      Provider<RxPermissions> permissionsProvider,
      Provider<SettingsTextFormatter> textFormatterProvider) {
    return new SettingsPresenter_Factory(
        settingsPresenterMembersInjector,
        schedulersProvider,
        infoLoadUseCaseProvider,
        setShareRankingUseCaseProvider,
        photoUseCaseProvider,
        permissionsProvider,
        textFormatterProvider);
  }
}
