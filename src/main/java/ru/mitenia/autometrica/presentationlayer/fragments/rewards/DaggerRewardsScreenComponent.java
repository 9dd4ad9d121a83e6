/*
 * Wires the awards screen. initialize chains providers that read analytics, schedulers and
 * statistics from AppComponent into a GetAwardsUseCase, then into a RewardsPresenter, then into
 * the fragment's members injector. inject runs that injector, which asks the chain for a
 * presenter. No provider here is wrapped in DoubleCheck, so nothing is cached even though the
 * interface is @PerActivity: every inject makes a new presenter and a new use case.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.entity.mappers.GetAwardsMapper_Factory;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.usecase.GetAwardsUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.GetAwardsUseCase_Factory;

/**
 * Wires the awards screen from the AppComponent given to the builder.
 */
public final class DaggerRewardsScreenComponent implements RewardsScreenComponent {
  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<RewardsPresenter> rewardsPresenterMembersInjector;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<StatisticDP> provideStatisticDPProvider;

  private Provider<GetAwardsUseCase> getAwardsUseCaseProvider;

  private Provider<RewardsPresenter> rewardsPresenterProvider;

  private MembersInjector<RewardsFragment> rewardsFragmentMembersInjector;

  /**
   * The constructor is private, so a component only comes from Builder.build, which checks
   * appComponent before initialize runs.
   */
  private DaggerRewardsScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads provider fields set earlier in this method. Moving one above a provider
   * it depends on would hand null to the factory that needs it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideAnalyticsProvider = new Factory<Analytics>() {
      // builder.appComponent is copied once, when this factory object is created, so later changes
      // to the builder do not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Analytics get() {
        // If AppComponent returns null, Preconditions.checkNotNull throws NullPointerException
        // with this message, and it does so on every get.
        return Preconditions.checkNotNull(
            appComponent.provideAnalytics(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.rewardsPresenterMembersInjector =
        RewardsPresenter_MembersInjector.create(provideAnalyticsProvider);

    this.getSchedulersProvider = new Factory<SchedulersProvider>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SchedulersProvider get() {
        return Preconditions.checkNotNull(
            appComponent.getSchedulersProvider(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideStatisticDPProvider = new Factory<StatisticDP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public StatisticDP get() {
        return Preconditions.checkNotNull(
            appComponent.provideStatisticDP(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // With the no-op members injector, GetAwardsUseCase receives only its constructor arguments.
    // The mapper factory takes no inputs.
    this.getAwardsUseCaseProvider = GetAwardsUseCase_Factory.create(
        MembersInjectors.<GetAwardsUseCase>noOp(),
        getSchedulersProvider,
        provideStatisticDPProvider,
        GetAwardsMapper_Factory.create());

    this.rewardsPresenterProvider = RewardsPresenter_Factory.create(
        rewardsPresenterMembersInjector, getSchedulersProvider, getAwardsUseCaseProvider);

    this.rewardsFragmentMembersInjector = RewardsFragment_MembersInjector.create(rewardsPresenterProvider);
  }

  @Override
  public void inject(RewardsFragment fragment) {
    rewardsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if appComponent was never given. The setter itself rejects null
     * with NullPointerException.
     */
    public RewardsScreenComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRewardsScreenComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
