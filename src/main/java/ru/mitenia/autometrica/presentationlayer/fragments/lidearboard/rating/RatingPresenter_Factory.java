/*
 * Builds a RatingPresenter on each get() from a SchedulersProvider and a LidearboardUseCase
 * fetched from their providers, then injects its analytics field. The leaderboard adapter keeps a
 * provider of this type and calls it for every page holder it creates. Each page's presenter is
 * therefore whatever this factory returned for that call.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.LidearboardUseCase;

public final class RatingPresenter_Factory implements Factory<RatingPresenter> {
  private final MembersInjector<RatingPresenter> ratingPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Read on every get(). Whether two presenters share a use case depends on what this provider
   * returns.
   */
  private final Provider<LidearboardUseCase> lidearboardUseCaseProvider;

  public RatingPresenter_Factory(
      MembersInjector<RatingPresenter> ratingPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LidearboardUseCase> lidearboardUseCaseProvider) {
    this.ratingPresenterMembersInjector = ratingPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.lidearboardUseCaseProvider = lidearboardUseCaseProvider;
  }

  @Override
  public RatingPresenter get() {
    // Both dependencies are requested anew at each call, and injection runs only after the
    // constructor has returned.
    return MembersInjectors.injectMembers(
        ratingPresenterMembersInjector,
        new RatingPresenter(schedulersProvider.get(), lidearboardUseCaseProvider.get()));
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<RatingPresenter> create(
      MembersInjector<RatingPresenter> ratingPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LidearboardUseCase> lidearboardUseCaseProvider) {
    return new RatingPresenter_Factory(
        ratingPresenterMembersInjector, schedulersProvider, lidearboardUseCaseProvider);
  }
}
