/*
 * Sets the analytics member of a MyTripsPresenter after construction; MyTripsPresenter_Factory
 * calls it on each presenter it builds.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class MyTripsPresenter_MembersInjector implements MembersInjector<MyTripsPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public MyTripsPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MyTripsPresenter> create(Provider<Analytics> analyticsProvider) {
    return new MyTripsPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(MyTripsPresenter instance) {
    // A null presenter fails with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited analytics member is filled; MyTripsPresenter declares no injected fields
    // of its own.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
