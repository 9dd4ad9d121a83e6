/*
 * Dagger factory for LidearboardUseCase. get() takes a UserDP, a StatisticDP, a SchedulersProvider
 * and a UserProfileMapper from their providers and builds the use case. It runs the members
 * injector on it before returning it. create() only wraps the five arguments in a new factory.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class LidearboardUseCase_Factory implements Factory<LidearboardUseCase> {
  private final MembersInjector<LidearboardUseCase> lidearboardUseCaseMembersInjector;

  private final Provider<UserDP> userDPProvider;

  private final Provider<StatisticDP> statisticDPProvider;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  /**
   * Only stores the providers, and none is queried until get() runs.
   */
  public LidearboardUseCase_Factory(
      MembersInjector<LidearboardUseCase> lidearboardUseCaseMembersInjector,
      Provider<UserDP> userDPProvider,
      Provider<StatisticDP> statisticDPProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.lidearboardUseCaseMembersInjector = lidearboardUseCaseMembersInjector;
    this.userDPProvider = userDPProvider;
    this.statisticDPProvider = statisticDPProvider;
    this.providerProvider = providerProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  /**
   * Arguments follow the use case constructor's order, with the scheduler provider third rather
   * than first as in the other use cases here. Every call queries all four providers and builds a
   * fresh instance, so a RatingType set on one instance never carries over to the next.
   */
  @Override
  public LidearboardUseCase get() {
    return MembersInjectors.injectMembers(
        lidearboardUseCaseMembersInjector,
        new LidearboardUseCase(
            userDPProvider.get(),
            statisticDPProvider.get(),
            providerProvider.get(),
            userProfileMapperProvider.get()));
  }

  public static Factory<LidearboardUseCase> create(
      MembersInjector<LidearboardUseCase> lidearboardUseCaseMembersInjector,
      Provider<UserDP> userDPProvider,
      Provider<StatisticDP> statisticDPProvider,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    return new LidearboardUseCase_Factory(
        lidearboardUseCaseMembersInjector,
        userDPProvider,
        statisticDPProvider,
        providerProvider,
        userProfileMapperProvider);
  }
}
