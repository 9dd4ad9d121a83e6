/*
 * Dagger members injector for OfficePresenter. It keeps an Analytics provider and, on
 * injectMembers, passes the instance and that provider to
 * BasePresenter_MembersInjector.injectAnalytics, so the only injection it does is the one that
 * base injector performs.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class OfficePresenter_MembersInjector implements MembersInjector<OfficePresenter> {
  private final Provider<Analytics> analyticsProvider;

  public OfficePresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<OfficePresenter> create(Provider<Analytics> analyticsProvider) {
    return new OfficePresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(OfficePresenter instance) {
    // A null instance fails at once with a NullPointerException and never reaches the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
