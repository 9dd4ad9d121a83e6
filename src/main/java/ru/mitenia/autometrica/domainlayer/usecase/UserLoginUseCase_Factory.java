/*
 * Builds UserLoginUseCase instances for Dagger. The four providers supply the constructor
 * arguments, and the members injector then fills any injectable fields on the new object. get does
 * both steps on every call, so each call yields a separate use case.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class UserLoginUseCase_Factory implements Factory<UserLoginUseCase> {
  /**
   * Applied after construction: MembersInjectors.injectMembers runs it on the fresh instance and
   * returns that same instance.
   */
  private final MembersInjector<UserLoginUseCase> userLoginUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserDP> userDPProvider;

  private final Provider<SessionDP> sessionDPProvider;

  private final Provider<TrackingDP> trackingDPProvider;

  public UserLoginUseCase_Factory(
      MembersInjector<UserLoginUseCase> userLoginUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<TrackingDP> trackingDPProvider) {
    this.userLoginUseCaseMembersInjector = userLoginUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
    this.sessionDPProvider = sessionDPProvider;
    this.trackingDPProvider = trackingDPProvider;
  }

  @Override
  public UserLoginUseCase get() {
    // Each provider is asked once per get call, in constructor parameter order: schedulers, user,
    // session, tracking. Whether those dependencies are shared or new depends on how the providers
    // are scoped.
    return MembersInjectors.injectMembers(
        userLoginUseCaseMembersInjector,
        new UserLoginUseCase(
            providerProvider.get(), userDPProvider.get(), sessionDPProvider.get(), trackingDPProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor; it only stores the providers and resolves
   * nothing until get is called.
   */
  public static Factory<UserLoginUseCase> create(
      MembersInjector<UserLoginUseCase> userLoginUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<TrackingDP> trackingDPProvider) {
    return new UserLoginUseCase_Factory(
        userLoginUseCaseMembersInjector, providerProvider, userDPProvider, sessionDPProvider, trackingDPProvider);
  }
}
