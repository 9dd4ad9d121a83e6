/*
 * Sets the analytics field that DashboardPresenter inherits from BasePresenter, taking one value
 * from analyticsProvider on each injectMembers call; the presenter itself declares no injected
 * fields.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class DashboardPresenter_MembersInjector
    implements MembersInjector<DashboardPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public DashboardPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DashboardPresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new DashboardPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(DashboardPresenter instance) {
    // Rejects a null instance before the provider is touched, so the failure shows up here and not
    // inside BasePresenter_MembersInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
