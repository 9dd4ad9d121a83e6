/*
 * Injects analytics into an already built MyTripsDetailPresenter by handing its provider to
 * BasePresenter's injection, the same path PolicyPresenter_MembersInjector uses.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class MyTripsDetailPresenter_MembersInjector implements MembersInjector<MyTripsDetailPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public MyTripsDetailPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MyTripsDetailPresenter> create(Provider<Analytics> analyticsProvider) {
    return new MyTripsDetailPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MyTripsDetailPresenter instance) {
    // A null instance fails here with a NullPointerException before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
