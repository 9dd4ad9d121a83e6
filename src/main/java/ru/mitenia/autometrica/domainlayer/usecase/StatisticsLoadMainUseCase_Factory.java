/*
 * Creates StatisticsLoadMainUseCase objects for injection. The six stored providers supply a
 * schedulers provider, a tracking source, a session source, a date mapper, a statistic source and
 * a weekly progress mapper. These go to the use case constructor in exactly that order, and the
 * new object then passes through the members injector. Each get call builds a new use case. The
 * static create method only forwards its arguments to the constructor.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.StatisticDateMapper;
import ru.mitenia.autometrica.datalayer.entity.mappers.WeeklyProgressMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class StatisticsLoadMainUseCase_Factory
    implements Factory<StatisticsLoadMainUseCase> {
  private final MembersInjector<StatisticsLoadMainUseCase> statisticsLoadMainUseCaseMembersInjector;

  /**
   * Yields the SchedulersProvider used as the use case's first argument, which the use case hands
   * on to its base class.
   */
  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<TrackingDP> trackingDPProvider;

  private final Provider<SessionDP> sessionDPProvider;

  private final Provider<StatisticDateMapper> dateMapperProvider;

  private final Provider<StatisticDP> statisticDPProvider;

  private final Provider<WeeklyProgressMapper> weeklyProgressMapperProvider;

  /**
   * Stores the injector and providers without calling any of them, so nothing is obtained until
   * get runs.
   */
  public StatisticsLoadMainUseCase_Factory(
      MembersInjector<StatisticsLoadMainUseCase> statisticsLoadMainUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<StatisticDateMapper> dateMapperProvider,
      Provider<StatisticDP> statisticDPProvider,
      Provider<WeeklyProgressMapper> weeklyProgressMapperProvider) {
    this.statisticsLoadMainUseCaseMembersInjector = statisticsLoadMainUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.trackingDPProvider = trackingDPProvider;
    this.sessionDPProvider = sessionDPProvider;
    this.dateMapperProvider = dateMapperProvider;
    this.statisticDPProvider = statisticDPProvider;
    this.weeklyProgressMapperProvider = weeklyProgressMapperProvider;
  }

  @Override
  public StatisticsLoadMainUseCase get() {
    // The argument order must match the use case constructor's parameter list. All six argument
    // types differ, so swapping two of them fails to compile instead of silently mixing up
    // dependencies.
    return MembersInjectors.injectMembers(
        statisticsLoadMainUseCaseMembersInjector,
        new StatisticsLoadMainUseCase(
            providerProvider.get(),
            trackingDPProvider.get(),
            sessionDPProvider.get(),
            dateMapperProvider.get(),
            statisticDPProvider.get(),
            weeklyProgressMapperProvider.get()));
  }

  /**
   * Same as calling the constructor with identical arguments, typed as the Factory interface.
   */
  public static Factory<StatisticsLoadMainUseCase> create(
      MembersInjector<StatisticsLoadMainUseCase> statisticsLoadMainUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<StatisticDateMapper> dateMapperProvider,
      Provider<StatisticDP> statisticDPProvider,
      Provider<WeeklyProgressMapper> weeklyProgressMapperProvider) {
    return new StatisticsLoadMainUseCase_Factory(
        statisticsLoadMainUseCaseMembersInjector,
        providerProvider,
        trackingDPProvider,
        sessionDPProvider,
        dateMapperProvider,
        statisticDPProvider,
        weeklyProgressMapperProvider);
  }
}
