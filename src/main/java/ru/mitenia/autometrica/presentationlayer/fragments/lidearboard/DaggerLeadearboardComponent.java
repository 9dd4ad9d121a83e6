/*
 * Wires the leaderboard fragment's presenter and adapter from an AppComponent and a
 * LeaderboardModule. initialize builds providers in dependency order. The AppComponent-backed
 * factories come first, then the leaderboard presenter, the resolvers, the use case, the rating
 * presenter and the adapter. The fragment injector is built last and combines the presenter and
 * adapter providers. DoubleCheck makes the UIResolver, ThrowableResolver and adapter single
 * instances per component. The presenters and the use case are built anew on every get.
 * Builder.build refuses to create the component unless both the module and the AppComponent are
 * set.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper_Factory;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.LidearboardUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.LidearboardUseCase_Factory;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingPresenter;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingPresenter_Factory;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingPresenter_MembersInjector;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

public final class DaggerLeadearboardComponent implements LeadearboardComponent {
  private Provider<UserDP> getUserDPProvider;

  private Provider<StatisticDP> provideStatisticDPProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<UIResolver> provideUIResolverProvider;

  private Provider<ThrowableResolver> provideThrowableResolverProvider;

  private Provider<LidearboardUseCase> lidearboardUseCaseProvider;

  private Provider<RatingPresenter> ratingPresenterProvider;

  private Provider<LeaderboardAdapter> provideAdapterProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private MembersInjector<LeaderboardPresenter> leaderboardPresenterMembersInjector;

  private Provider<LeaderboardPresenter> leaderboardPresenterProvider;

  private MembersInjector<LeadearboardFragment> leadearboardFragmentMembersInjector;

  /**
   * Used only inside ratingPresenterProvider, to fill Analytics into each new RatingPresenter.
   */
  private MembersInjector<RatingPresenter> ratingPresenterMembersInjector;

  private DaggerLeadearboardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each AppComponent-backed factory captures builder.appComponent once and calls it on every
    // get. A null result from the component is rejected with a NullPointerException carrying the
    // quoted message.
    this.provideAnalyticsProvider =
        new Factory<Analytics>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Analytics get() {
            return Preconditions.checkNotNull(
                appComponent.provideAnalytics(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Injects Analytics into a LeaderboardPresenter after its constructor has run.
    this.leaderboardPresenterMembersInjector =
        LeaderboardPresenter_MembersInjector.create(provideAnalyticsProvider);
    this.getSchedulersProvider =
        new Factory<SchedulersProvider>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SchedulersProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getSchedulersProvider(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Not scoped, so each get constructs a new LeaderboardPresenter with a SchedulersProvider and
    // then injects Analytics into it.
    this.leaderboardPresenterProvider =
        LeaderboardPresenter_Factory.create(
            leaderboardPresenterMembersInjector, getSchedulersProvider);
    // DoubleCheck caches the first result, so every consumer in this component shares one
    // UIResolver.
    this.provideUIResolverProvider =
        DoubleCheck.provider(LeaderboardModule_ProvideUIResolverFactory.create(builder.leaderboardModule));
    // The ThrowableResolver is built from the cached UIResolver provider, so errors and messages
    // go through the same resolver instance.
    this.provideThrowableResolverProvider =
        DoubleCheck.provider(
            LeaderboardModule_ProvideThrowableResolverFactory.create(
                builder.leaderboardModule, provideUIResolverProvider));
    this.ratingPresenterMembersInjector =
        RatingPresenter_MembersInjector.create(provideAnalyticsProvider);
    this.getUserDPProvider =
        new Factory<UserDP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserDP get() {
            return Preconditions.checkNotNull(
                appComponent.getUserDP(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideStatisticDPProvider =
        new Factory<StatisticDP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StatisticDP get() {
            return Preconditions.checkNotNull(
                appComponent.provideStatisticDP(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // noOp means the use case receives no field injection. UserProfileMapper_Factory supplies a
    // fresh mapper for each use case built.
    this.lidearboardUseCaseProvider =
        LidearboardUseCase_Factory.create(
            MembersInjectors.<LidearboardUseCase>noOp(),
            getUserDPProvider,
            provideStatisticDPProvider,
            getSchedulersProvider,
            UserProfileMapper_Factory.create());
    // Each RatingPresenter gets its own new LidearboardUseCase, because lidearboardUseCaseProvider
    // is not cached.
    this.ratingPresenterProvider =
        RatingPresenter_Factory.create(
            ratingPresenterMembersInjector, getSchedulersProvider, lidearboardUseCaseProvider);
    // The adapter is cached. It receives ratingPresenterProvider itself rather than a single
    // presenter, so how many presenters it creates is up to LeaderboardModule.
    this.provideAdapterProvider =
        DoubleCheck.provider(
            LeaderboardModule_ProvideAdapterFactory.create(
                builder.leaderboardModule,
                provideUIResolverProvider,
                provideThrowableResolverProvider,
                ratingPresenterProvider));
    this.leadearboardFragmentMembersInjector =
        LeadearboardFragment_MembersInjector.create(leaderboardPresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(LeadearboardFragment fragment) {
    // Sets the fragment's presenter and adapter. Each call gets a new presenter but the same
    // cached adapter.
    leadearboardFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LeaderboardModule leaderboardModule;

    private AppComponent appComponent;

    private Builder() {}

    public LeadearboardComponent build() {
      // Both dependencies are mandatory. Missing either one fails here with the class name, before
      // any provider is built.
      if (leaderboardModule == null) {
        throw new IllegalStateException(LeaderboardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeadearboardComponent(this);
    }

    public Builder leaderboardModule(LeaderboardModule leaderboardModule) {
      // Setters reject null immediately, so a null argument fails at the call site rather than in
      // build.
      this.leaderboardModule = Preconditions.checkNotNull(leaderboardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
