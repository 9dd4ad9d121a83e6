/*
 * Dagger component that builds the provider graph for the dashboard screen and injects
 * DashboardScreenFragment from it. Builder collects AppComponent and two modules, and build()
 * checks them. The constructor then runs initialize, which wraps each AppComponent getter in a
 * null-checking Factory and chains the factories up to the fragment's members injector. Each
 * inject() pulls a presenter and a text formatter through that chain. Only the statistic date
 * mapper and the dashboard text formatter are wrapped in DoubleCheck, so one instance of each is
 * shared for the component's lifetime; nothing else is cached here.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.entity.mappers.StatisticDateMapper;
import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.datalayer.entity.mappers.WeeklyProgressMapper_Factory;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.LoadLastTripInfoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.LoadLastTripInfoUseCase_Factory;
import ru.mitenia.autometrica.domainlayer.usecase.StatisticsLoadMainUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.StatisticsLoadMainUseCase_Factory;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoScreenComponent;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticDateMapperFactory;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideTripsMapperFactory;

/**
 * Wires the dashboard: its presenter with the two use cases and the text formatter.
 */
public final class DaggerDashboardScreenComponent implements DashboardScreenComponent {
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Handed to DashboardPresenter_Factory together with the presenter's constructor arguments.
   */
  private MembersInjector<DashboardPresenter> dashboardPresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<TrackingDP> provideTrackingDPProvider;

  private Provider<SessionDP> getSessionDataProvider;

  private Provider<StatisticDateMapper> provideStatisticDateMapperProvider;

  private Provider<StatisticDP> provideStatisticDPProvider;

  private Provider<StatisticsLoadMainUseCase> statisticsLoadMainUseCaseProvider;

  private Provider<TripsMapper> provideTripsMapperProvider;

  private Provider<LoadLastTripInfoUseCase> loadLastTripInfoUseCaseProvider;

  /**
   * Not wrapped in DoubleCheck, so the component does not cache presenters between fragment
   * injections.
   */
  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DashboardTextFormatter> provideDashboardTextFormatterProvider;

  private MembersInjector<DashboardScreenFragment> dashboardScreenFragmentMembersInjector;

  private DaggerDashboardScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call receives the current value of the provider fields it takes.
   * A provider assigned after the one that depends on it would be captured as null and fail only
   * on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideAnalyticsProvider = new Factory<Analytics>() {
      // Each AppComponent-backed factory copies the builder's appComponent when it is created and
      // calls the matching getter on every get(), turning a null result into a
      // NullPointerException.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Analytics get() {
        return Preconditions.checkNotNull(
            appComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dashboardPresenterMembersInjector =
        DashboardPresenter_MembersInjector.create(provideAnalyticsProvider);

    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SchedulersProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getSchedulersProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideTrackingDPProvider = new Factory<TrackingDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TrackingDP get() {
        return Preconditions.checkNotNull(
            appComponent.provideTrackingDP(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.getSessionDataProvider = new Factory<SessionDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SessionDP get() {
        return Preconditions.checkNotNull(
            appComponent.getSessionDataProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck makes the first get() call the module and return that same mapper afterwards.
    // Every StatisticsLoadMainUseCase built by this component therefore shares one date mapper.
    this.provideStatisticDateMapperProvider = DoubleCheck.provider(
        StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticDateMapperFactory.create(
            builder.statisticInfoScreenModule));

    this.provideStatisticDPProvider = new Factory<StatisticDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StatisticDP get() {
        return Preconditions.checkNotNull(
            appComponent.provideStatisticDP(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The noOp members injector means the use case gets no field injection here, only constructor
    // arguments. WeeklyProgressMapper_Factory.create() takes no providers, so that mapper has no
    // dependencies in this graph.
    this.statisticsLoadMainUseCaseProvider = StatisticsLoadMainUseCase_Factory.create(
        MembersInjectors.<StatisticsLoadMainUseCase>noOp(),
        getSchedulersProvider,
        provideTrackingDPProvider,
        getSessionDataProvider,
        provideStatisticDateMapperProvider,
        provideStatisticDPProvider,
        WeeklyProgressMapper_Factory.create());

    // Unlike the date mapper, the trips mapper is not cached, so each LoadLastTripInfoUseCase
    // request goes back to the statistic module.
    this.provideTripsMapperProvider =
        StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideTripsMapperFactory.create(
            builder.statisticInfoScreenModule);

    this.loadLastTripInfoUseCaseProvider = LoadLastTripInfoUseCase_Factory.create(
        MembersInjectors.<LoadLastTripInfoUseCase>noOp(),
        getSchedulersProvider,
        provideTripsMapperProvider,
        provideTrackingDPProvider);

    // Each presenter gets the schedulers and the two use-case providers, while the analytics field
    // comes through dashboardPresenterMembersInjector.
    this.dashboardPresenterProvider = DashboardPresenter_Factory.create(
        dashboardPresenterMembersInjector,
        getSchedulersProvider,
        statisticsLoadMainUseCaseProvider,
        loadLastTripInfoUseCaseProvider);

    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Cached: the first request builds the formatter with the AppComponent context, and later
    // fragments injected by this same component reuse it.
    this.provideDashboardTextFormatterProvider = DoubleCheck.provider(
        DashboardScreenComponent_DashboardScreenModule_ProvideDashboardTextFormatterFactory.create(
            builder.dashboardScreenModule, provideContextProvider));

    this.dashboardScreenFragmentMembersInjector = DashboardScreenFragment_MembersInjector.create(
        dashboardPresenterProvider, provideDashboardTextFormatterProvider);
  }

  /**
   * Each call sets the fragment's presenter and formatter through the chain built in initialize.
   */
  @Override
  public void inject(DashboardScreenFragment fragment) {
    dashboardScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private StatisticInfoScreenComponent.StatisticInfoScreenModule statisticInfoScreenModule;

    private DashboardScreenModule dashboardScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The statistic module holds the activity and has no default; the dashboard module has one.
     */
    public DashboardScreenComponent build() {
      if (statisticInfoScreenModule == null) {
        throw new IllegalStateException(
            StatisticInfoScreenComponent.StatisticInfoScreenModule.class.getCanonicalName() + " must be set");
      }
      // Only the dashboard module gets a default, so calling dashboardScreenModule(...) is
      // optional.
      if (dashboardScreenModule == null) {
        this.dashboardScreenModule = new DashboardScreenModule();
      }
      // Required because every AppComponent-backed factory in initialize reads it.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDashboardScreenComponent(this);
    }

    public Builder statisticInfoScreenModule(
        StatisticInfoScreenComponent.StatisticInfoScreenModule statisticInfoScreenModule) {
      // The setters reject null at once, so the checks in build() only catch setters that were
      // never called.
      this.statisticInfoScreenModule = Preconditions.checkNotNull(statisticInfoScreenModule);
      return this;
    }

    public Builder dashboardScreenModule(DashboardScreenModule dashboardScreenModule) {
      this.dashboardScreenModule = Preconditions.checkNotNull(dashboardScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
