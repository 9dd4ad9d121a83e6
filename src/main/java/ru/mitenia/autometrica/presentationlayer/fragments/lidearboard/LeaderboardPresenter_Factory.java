/*
 * Creates a LeaderboardPresenter on each get(). It constructs the presenter with a
 * SchedulersProvider taken from its provider, then runs the members injector so that field
 * injection follows the constructor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class LeaderboardPresenter_Factory implements Factory<LeaderboardPresenter> {
  /**
   * Fills the inherited analytics field once construction is done.
   */
  private final MembersInjector<LeaderboardPresenter> leaderboardPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  public LeaderboardPresenter_Factory(
      MembersInjector<LeaderboardPresenter> leaderboardPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider) {
    this.leaderboardPresenterMembersInjector = leaderboardPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LeaderboardPresenter get() {
    // The constructor runs first and injection second, so field-injected members are still unset
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        leaderboardPresenterMembersInjector, new LeaderboardPresenter(schedulersProvider.get()));
  }

  public static Factory<LeaderboardPresenter> create(
      MembersInjector<LeaderboardPresenter> leaderboardPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider) {
    return new LeaderboardPresenter_Factory(leaderboardPresenterMembersInjector, schedulersProvider);
  }
}
