/*
 * Builds the statistic-detail screen's dependency graph from an AppComponent and a
 * StatisticInfoScreenModule handed in through Builder. initialize runs once from the constructor
 * and creates providers in dependency order: adapters that forward to AppComponent methods, the
 * use case factory, the cached formatter, the presenter factory and, last, the fragment's members
 * injector. inject then hands the fragment to that injector. No dependency object is created until
 * some provider's get runs.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.GetStatisticDetailInfoUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.GetStatisticDetailInfoUseCase_Factory;

/**
 * Wires the statistic screen: its presenter and the per-activity text formatter it shares with the
 * fragment.
 */
public final class DaggerStatisticInfoScreenComponent implements StatisticInfoScreenComponent {
  /**
   * Each provider field is assigned once in initialize, and later factories capture earlier fields
   * by value, so a field still null when captured would stay null inside them; keep the assignment
   * order.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<StatisticInfoPresenter> statisticInfoPresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<TrackingDP> provideTrackingDPProvider;

  private Provider<GetStatisticDetailInfoUseCase> getStatisticDetailInfoUseCaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<StatisticInfoTextFormatter> provideStatisticInfoTextFormatterProvider;

  private Provider<StatisticInfoPresenter> statisticInfoPresenterProvider;

  private MembersInjector<StatisticInfoScreenFragment> statisticInfoScreenFragmentMembersInjector;

  private DaggerStatisticInfoScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into its own field, so it does not hold
    // the builder; every get calls provideAnalytics again with no caching.
    this.provideAnalyticsProvider = new Factory<Analytics>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Analytics get() {
        // checkNotNull throws on lookup if the app component returns null for analytics.
        return Preconditions.checkNotNull(
            appComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Built before the presenter factory, which needs it to set analytics on each new presenter.
    this.statisticInfoPresenterMembersInjector =
        StatisticInfoPresenter_MembersInjector.create(provideAnalyticsProvider);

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

    // A noOp members injector is used because the use case receives everything through its
    // constructor; the factory is not wrapped in DoubleCheck here.
    this.getStatisticDetailInfoUseCaseProvider = GetStatisticDetailInfoUseCase_Factory.create(
        MembersInjectors.<GetStatisticDetailInfoUseCase>noOp(),
        getSchedulersProvider,
        provideTrackingDPProvider);

    this.provideContextProvider = new Factory<Context>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            appComponent.provideContext(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck keeps the first formatter it builds, so the presenter and the fragment both
    // receive that one instance for this component's lifetime; without the wrapper each get would
    // build another.
    this.provideStatisticInfoTextFormatterProvider = DoubleCheck.provider(
        StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticInfoTextFormatterFactory.create(
            builder.statisticInfoScreenModule, provideContextProvider));

    // Not wrapped in DoubleCheck, so every get on this provider builds a new presenter.
    this.statisticInfoPresenterProvider = StatisticInfoPresenter_Factory.create(
        statisticInfoPresenterMembersInjector,
        getSchedulersProvider,
        getStatisticDetailInfoUseCaseProvider,
        provideStatisticInfoTextFormatterProvider);

    // Created last because it needs both the presenter provider and the cached formatter provider.
    this.statisticInfoScreenFragmentMembersInjector = StatisticInfoScreenFragment_MembersInjector.create(
        statisticInfoPresenterProvider, provideStatisticInfoTextFormatterProvider);
  }

  @Override
  public void inject(StatisticInfoScreenFragment fragment) {
    // Each call fills the fragment's fields from the providers built in initialize.
    statisticInfoScreenFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private StatisticInfoScreenComponent.StatisticInfoScreenModule statisticInfoScreenModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module holds the activity and has no default, like AppComponent.
     */
    public StatisticInfoScreenComponent build() {
      // Both checks run before the constructor, so a missing part fails with IllegalStateException
      // naming its type instead of later inside initialize.
      if (statisticInfoScreenModule == null) {
        throw new IllegalStateException(
            StatisticInfoScreenComponent.StatisticInfoScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStatisticInfoScreenComponent(this);
    }

    public Builder statisticInfoScreenModule(
        StatisticInfoScreenComponent.StatisticInfoScreenModule statisticInfoScreenModule) {
      // A null argument fails here at once with NullPointerException rather than at build.
      this.statisticInfoScreenModule = Preconditions.checkNotNull(statisticInfoScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
