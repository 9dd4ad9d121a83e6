/*
 * Sets the Analytics that a RewardsPresenter inherits from BasePresenter, taking it from the
 * stored provider each time injectMembers runs.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class RewardsPresenter_MembersInjector
    implements MembersInjector<RewardsPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public RewardsPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RewardsPresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new RewardsPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RewardsPresenter instance) {
    // A null presenter fails fast with NullPointerException, before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the same BasePresenter call that the registration presenter's injector makes, so
    // both presenters receive analytics the same way.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
