/*
 * Injects the analytics field that LeaderboardPresenter inherits from BasePresenter, delegating
 * the assignment to BasePresenter_MembersInjector together with its Analytics provider.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class LeaderboardPresenter_MembersInjector
    implements MembersInjector<LeaderboardPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public LeaderboardPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LeaderboardPresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new LeaderboardPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LeaderboardPresenter instance) {
    // A null presenter is refused with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed as it is; the base injector does the field write.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
