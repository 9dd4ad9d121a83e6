/*
 * Creates GetAwardsUseCase objects on each get call. It takes a SchedulersProvider, a StatisticDP
 * and a GetAwardsMapper from their providers and passes them to the constructor in that order. The
 * members injector then runs on the new object before it is returned.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.GetAwardsMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;

public final class GetAwardsUseCase_Factory implements Factory<GetAwardsUseCase> {
  private final MembersInjector<GetAwardsUseCase> getAwardsUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<StatisticDP> statisticDPProvider;

  private final Provider<GetAwardsMapper> mapperProvider;

  public GetAwardsUseCase_Factory(
      MembersInjector<GetAwardsUseCase> getAwardsUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<StatisticDP> statisticDPProvider,
      Provider<GetAwardsMapper> mapperProvider) {
    this.getAwardsUseCaseMembersInjector = getAwardsUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.statisticDPProvider = statisticDPProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetAwardsUseCase get() {
    // The order of the provider calls must match the constructor parameters of schedulers,
    // statistics provider and mapper; every call yields a new use case.
    return MembersInjectors.injectMembers(
        getAwardsUseCaseMembersInjector,
        new GetAwardsUseCase(
            providerProvider.get(), statisticDPProvider.get(), mapperProvider.get()));
  }

  /**
   * Bundles the injector and three providers into a factory without querying them.
   */
  public static Factory<GetAwardsUseCase> create(
      MembersInjector<GetAwardsUseCase> getAwardsUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<StatisticDP> statisticDPProvider,
      Provider<GetAwardsMapper> mapperProvider) {
    return new GetAwardsUseCase_Factory(
        getAwardsUseCaseMembersInjector,
        providerProvider,
        statisticDPProvider,
        mapperProvider);
  }
}
