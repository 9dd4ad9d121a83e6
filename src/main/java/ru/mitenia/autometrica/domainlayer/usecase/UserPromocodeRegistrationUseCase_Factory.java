/*
 * Creates UserPromocodeRegistrationUseCase objects for Dagger by calling the injected constructor
 * with four provider values and then running the members injector over the result. No instance is
 * cached: get builds a fresh one each time, so the promocode set on one use case never leaks into
 * another.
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

public final class UserPromocodeRegistrationUseCase_Factory implements Factory<UserPromocodeRegistrationUseCase> {
  /**
   * Run on each new instance by MembersInjectors.injectMembers, which returns the instance it was
   * given.
   */
  private final MembersInjector<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserDP> userDPProvider;

  private final Provider<SessionDP> sessionDPProvider;

  private final Provider<TrackingDP> trackingDPProvider;

  public UserPromocodeRegistrationUseCase_Factory(
      MembersInjector<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<TrackingDP> trackingDPProvider) {
    this.userPromocodeRegistrationUseCaseMembersInjector = userPromocodeRegistrationUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
    this.sessionDPProvider = sessionDPProvider;
    this.trackingDPProvider = trackingDPProvider;
  }

  @Override
  public UserPromocodeRegistrationUseCase get() {
    // Arguments are fetched in constructor order (schedulers, user, session, tracking). Since each
    // provider has a distinct type, a mix-up fails to compile.
    return MembersInjectors.injectMembers(
        userPromocodeRegistrationUseCaseMembersInjector,
        new UserPromocodeRegistrationUseCase(
            providerProvider.get(), userDPProvider.get(), sessionDPProvider.get(), trackingDPProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; it stores the five arguments without calling get on any
   * of them.
   */
  public static Factory<UserPromocodeRegistrationUseCase> create(
      MembersInjector<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<TrackingDP> trackingDPProvider) {
    return new UserPromocodeRegistrationUseCase_Factory(
        userPromocodeRegistrationUseCaseMembersInjector,
        providerProvider,
        userDPProvider,
        sessionDPProvider,
        trackingDPProvider);
  }
}
