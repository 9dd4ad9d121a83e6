/*
 * Factory that builds a new ChangePasswordPresenter on every get(). It takes a SchedulersProvider
 * and a UserChangePasswordUseCase from its providers, passes them to the constructor, then runs
 * the members injector on the new object and returns it. The factory keeps only the three
 * references given at construction, and create is the static form of the constructor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserChangePasswordUseCase;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<UserChangePasswordUseCase> changePasswordUseCaseProvider;

  /**
   * Only stores the references; no provider is called until get().
   */
  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserChangePasswordUseCase> changePasswordUseCaseProvider) {
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // Constructor arguments are resolved first, in parameter order, and field injection follows.
    // So analytics is not yet set while the constructor runs, and the constructor must not use it.
    // MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector,
        new ChangePasswordPresenter(schedulersProvider.get(), changePasswordUseCaseProvider.get()));
  }

  /**
   * Static entry point used when the screen component wires the presenter.
   */
  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserChangePasswordUseCase> changePasswordUseCaseProvider) {
    return new ChangePasswordPresenter_Factory(
        changePasswordPresenterMembersInjector, schedulersProvider, changePasswordUseCaseProvider);
  }
}
