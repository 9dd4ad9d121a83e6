/*
 * Holds one provider for each LoginPresenter constructor argument, plus the members injector. On
 * each get() it asks every provider once, constructs the presenter, then passes it through
 * MembersInjectors.injectMembers and returns the result. The static create is shorthand for the
 * constructor, and the login component uses it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.login;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserLoginUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserRemindPassUseCase;

/**
 * Creates a new LoginPresenter on every get(); analytics is injected after construction.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Because this runs after the constructor, analytics is not yet set while the presenter's
   * constructor executes.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<UserLoginUseCase> userLoginUseCaseProvider;
  private final Provider<UserRemindPassUseCase> userRemindPassUseCaseProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserLoginUseCase> userLoginUseCaseProvider,
      Provider<UserRemindPassUseCase> userRemindPassUseCaseProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.userLoginUseCaseProvider = userLoginUseCaseProvider;
    this.userRemindPassUseCaseProvider = userRemindPassUseCaseProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call also requests both use cases, so presenters built here share a use case only if
    // its provider returns a shared instance.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            schedulersProvider.get(), userLoginUseCaseProvider.get(), userRemindPassUseCaseProvider.get()));
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserLoginUseCase> userLoginUseCaseProvider,
      Provider<UserRemindPassUseCase> userRemindPassUseCaseProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, schedulersProvider, userLoginUseCaseProvider,
        userRemindPassUseCaseProvider);
  }
}
