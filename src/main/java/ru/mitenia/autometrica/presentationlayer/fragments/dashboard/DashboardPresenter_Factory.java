/*
 * Dagger factory for DashboardPresenter. get() pulls the schedulers provider and both use cases
 * from their providers and builds the presenter with them. It then passes the presenter through
 * the members injector, so the analytics field inherited from BasePresenter is set before the
 * presenter is returned. Nothing is cached here, so each get() yields a new presenter built from
 * whatever the providers hand out at that moment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.LoadLastTripInfoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.StatisticsLoadMainUseCase;

public final class DashboardPresenter_Factory implements Factory<DashboardPresenter> {
  /**
   * Sets the fields the constructor does not take; for this presenter
   * DashboardPresenter_MembersInjector sets only analytics.
   */
  private final MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<StatisticsLoadMainUseCase> statisticsUseCaseProvider;

  private final Provider<LoadLastTripInfoUseCase> lastTripUseCaseProvider;

  public DashboardPresenter_Factory(
      MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StatisticsLoadMainUseCase> statisticsUseCaseProvider,
      Provider<LoadLastTripInfoUseCase> lastTripUseCaseProvider) {
    this.dashboardPresenterMembersInjector = dashboardPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.statisticsUseCaseProvider = statisticsUseCaseProvider;
    this.lastTripUseCaseProvider = lastTripUseCaseProvider;
  }

  @Override
  public DashboardPresenter get() {
    // Construction comes first and injection second: sendAnalyticsOpenScreen reads analytics, and
    // that field is set only by injectMembers here.
    return MembersInjectors.injectMembers(
        dashboardPresenterMembersInjector,
        new DashboardPresenter(
            schedulersProvider.get(), statisticsUseCaseProvider.get(), lastTripUseCaseProvider.get()));
  }

  /**
   * Static entry point used when wiring the component; it only stores the providers, so no
   * dependency is resolved until get() is called.
   */
  public static Factory<DashboardPresenter> create(
      MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<StatisticsLoadMainUseCase> statisticsUseCaseProvider,
      Provider<LoadLastTripInfoUseCase> lastTripUseCaseProvider) {
    return new DashboardPresenter_Factory(
        dashboardPresenterMembersInjector,
        schedulersProvider,
        statisticsUseCaseProvider,
        lastTripUseCaseProvider);
  }
}
