/*
 * Builds the leaderboard adapter on request. It pulls a UIResolver and a ThrowableResolver from
 * their providers, then calls the module's provideAdapter. If the module returns null, the factory
 * throws a NullPointerException with a fixed message instead of returning null. The static create
 * and the constructor yield identical factories.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingPresenter;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

public final class LeaderboardModule_ProvideAdapterFactory implements Factory<LeaderboardAdapter> {
  /**
   * The module that holds the activity; provideAdapter is called on it on every get().
   */
  private final LeaderboardModule module;

  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  private final Provider<RatingPresenter> ratingPresenterProvider;

  public LeaderboardModule_ProvideAdapterFactory(
      LeaderboardModule module,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<RatingPresenter> ratingPresenterProvider) {
    this.module = module;
    this.uiResolverProvider = uiResolverProvider;
    this.throwableResolverProvider = throwableResolverProvider;
    this.ratingPresenterProvider = ratingPresenterProvider;
  }

  /**
   * The presenter provider itself is passed on: the adapter asks it for one presenter per page.
   */
  @Override
  public LeaderboardAdapter get() {
    // Each call builds a new adapter and reads both resolvers at that moment. For example, two
    // calls give two adapters that share whatever resolvers those providers return.
    return Preconditions.checkNotNull(
        module.provideAdapter(uiResolverProvider.get(), throwableResolverProvider.get(), ratingPresenterProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<LeaderboardAdapter> create(
      LeaderboardModule module,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider,
      Provider<RatingPresenter> ratingPresenterProvider) {
    return new LeaderboardModule_ProvideAdapterFactory(
        module, uiResolverProvider, throwableResolverProvider, ratingPresenterProvider);
  }
}
