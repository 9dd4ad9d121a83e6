/*
 * Creates a RewardsPresenter on demand. Each get asks its providers for a schedulers provider and
 * a GetAwardsUseCase, constructs the presenter, then runs the members injector on it and returns
 * that same instance.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.GetAwardsUseCase;

public final class RewardsPresenter_Factory implements Factory<RewardsPresenter> {
  /**
   * Runs after the constructor, so whatever it injects is not available while the presenter is
   * being constructed.
   */
  private final MembersInjector<RewardsPresenter> rewardsPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetAwardsUseCase> awardsUseCaseProvider;

  public RewardsPresenter_Factory(
      MembersInjector<RewardsPresenter> rewardsPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetAwardsUseCase> awardsUseCaseProvider) {
    this.rewardsPresenterMembersInjector = rewardsPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.awardsUseCaseProvider = awardsUseCaseProvider;
  }

  @Override
  public RewardsPresenter get() {
    // Nothing is cached. DaggerRewardsScreenComponent uses this factory without a wrapper, so
    // every request gives a new presenter and a new use case.
    return MembersInjectors.injectMembers(
        rewardsPresenterMembersInjector,
        new RewardsPresenter(schedulersProvider.get(), awardsUseCaseProvider.get()));
  }

  /**
   * Only stores its arguments; no presenter is built until get is called.
   */
  public static Factory<RewardsPresenter> create(
      MembersInjector<RewardsPresenter> rewardsPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetAwardsUseCase> awardsUseCaseProvider) {
    return new RewardsPresenter_Factory(
        rewardsPresenterMembersInjector, schedulersProvider, awardsUseCaseProvider);
  }
}
