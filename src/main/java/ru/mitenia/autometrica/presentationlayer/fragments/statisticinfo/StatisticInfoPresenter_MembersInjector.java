/*
 * Sets the analytics field that StatisticInfoPresenter inherits from BasePresenter, taking it from
 * a provider; the presenter factory runs it after construction.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class StatisticInfoPresenter_MembersInjector
    implements MembersInjector<StatisticInfoPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public StatisticInfoPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<StatisticInfoPresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new StatisticInfoPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(StatisticInfoPresenter instance) {
    // A null presenter is rejected with NullPointerException before the base helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
