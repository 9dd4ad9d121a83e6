package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper_Factory;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.UploadProfilePhotoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UploadProfilePhotoUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.UserSetShareRankingUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSetShareRankingUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserSmallInfoLoadUseCase_Factory;

/**
 * Builds the settings presenter from AppComponent and SettingsScreenModule. It can only be created
 * through Builder, which requires both.
 */
@SuppressWarnings("unchecked")
public final class DaggerSettingsScreenComponent implements SettingsScreenComponent {
  private Provider<UserSetShareRankingUseCase> userSetShareRankingUseCaseProvider;

  private Provider<UploadProfilePhotoUseCase> uploadProfilePhotoUseCaseProvider;

  private MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<UserDP> getUserDPProvider;

  private Provider<UserSmallInfoLoadUseCase> userSmallInfoLoadUseCaseProvider;

  private Provider<RxPermissions> permissionsProvider;

  private Provider<SettingsTextFormatter> provideSettingsTextFormatterProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<SettingsScreenFragment> settingsScreenFragmentMembersInjector;

  private DaggerSettingsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each assignment captures providers set above it. Moving one below a provider
   * that uses it would capture null.
   */
  private void initialize(final Builder builder) {

    // Copies builder.appComponent into the factory when the factory is created. A null result from
    // AppComponent fails on every get rather than being passed on.
    this.provideAnalyticsProvider =
        new Factory<Analytics>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Analytics get() {
            return Preconditions.checkNotNull(
                appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Sets the analytics field that the presenter inherits. This runs after the constructor, so
    // analytics is still unset inside the constructor.
    this.settingsPresenterMembersInjector =
        SettingsPresenter_MembersInjector.create(provideAnalyticsProvider);

    this.getSchedulersProvider =
        new Factory<SchedulersProvider>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getSchedulersProvider(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getUserDPProvider =
        new Factory<UserDP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserDP get() {
            return Preconditions.checkNotNull(
                appComponent.getUserDP(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This is not wrapped in DoubleCheck, so no use case instance is cached here.
    this.userSmallInfoLoadUseCaseProvider =
        UserSmallInfoLoadUseCase_Factory.create(
            MembersInjectors.<UserSmallInfoLoadUseCase>noOp(),
            getSchedulersProvider,
            getUserDPProvider,
            UserProfileMapper_Factory.create());

    this.userSetShareRankingUseCaseProvider =
        UserSetShareRankingUseCase_Factory.create(
            MembersInjectors.<UserSetShareRankingUseCase>noOp(), getSchedulersProvider, getUserDPProvider);

    this.uploadProfilePhotoUseCaseProvider =
        UploadProfilePhotoUseCase_Factory.create(
            MembersInjectors.<UploadProfilePhotoUseCase>noOp(),
            getSchedulersProvider,
            getUserDPProvider,
            UserProfileMapper_Factory.create());

    // DoubleCheck keeps the first RxPermissions it gets. Every presenter from this component
    // shares that one instance, which matches the @PerActivity scope.
    this.permissionsProvider =
        DoubleCheck.provider(
            SettingsScreenComponent_SettingsScreenModule_PermissionsFactory.create(
                builder.settingsScreenModule));

    // Unscoped: each presenter gets a new formatter over the module's activity.
    this.provideSettingsTextFormatterProvider =
        SettingsScreenComponent_SettingsScreenModule_ProvideSettingsTextFormatterFactory.create(
            builder.settingsScreenModule);

    // This is not cached: each inject asks for a new presenter along with its unscoped use cases.
    this.settingsPresenterProvider =
        SettingsPresenter_Factory.create(
            settingsPresenterMembersInjector,
            getSchedulersProvider,
            userSmallInfoLoadUseCaseProvider,
            userSetShareRankingUseCaseProvider,
            uploadProfilePhotoUseCaseProvider,
            permissionsProvider,
            provideSettingsTextFormatterProvider);

    this.settingsScreenFragmentMembersInjector =
        SettingsScreenFragment_MembersInjector.create(settingsPresenterProvider);
  }

  /**
   * Fails with NullPointerException when passed a null fragment.
   */
  @Override
  public void inject(SettingsScreenFragment settingsScreenFragment) {
    settingsScreenFragmentMembersInjector.injectMembers(settingsScreenFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private SettingsScreenModule settingsScreenModule;

    private Builder() {}

    /**
     * The setters already reject null, so a failure here means that setter was never called.
     */
    public SettingsScreenComponent build() {
      if (settingsScreenModule == null) {
        throw new IllegalStateException(SettingsScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsScreenComponent(this);
    }

    public Builder settingsScreenModule(SettingsScreenModule settingsScreenModule) {
      this.settingsScreenModule = Preconditions.checkNotNull(settingsScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
