/*
 * Dagger factory for GetRoadInfoUseCase. get() takes a SchedulersProvider and a SessionDP from
 * their providers and calls the constructor. It passes the new object through the members injector
 * before returning it. create() only wraps the three arguments in a new factory.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;

public final class GetRoadInfoUseCase_Factory implements Factory<GetRoadInfoUseCase> {
  private final MembersInjector<GetRoadInfoUseCase> getRoadInfoUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<SessionDP> sessionDPProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public GetRoadInfoUseCase_Factory(
      MembersInjector<GetRoadInfoUseCase> getRoadInfoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<SessionDP> sessionDPProvider) {
    this.getRoadInfoUseCaseMembersInjector = getRoadInfoUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.sessionDPProvider = sessionDPProvider;
  }

  /**
   * A new use case is built and both providers are queried on every call, so each caller gets its
   * own instance.
   */
  @Override
  public GetRoadInfoUseCase get() {
    return MembersInjectors.injectMembers(
        getRoadInfoUseCaseMembersInjector,
        new GetRoadInfoUseCase(providerProvider.get(), sessionDPProvider.get()));
  }

  public static Factory<GetRoadInfoUseCase> create(
      MembersInjector<GetRoadInfoUseCase> getRoadInfoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<SessionDP> sessionDPProvider) {
    return new GetRoadInfoUseCase_Factory(
        getRoadInfoUseCaseMembersInjector, providerProvider, sessionDPProvider);
  }
}
