/*
 * Completes a LeftMenuPresenter after its factory builds it. LeftMenuScreenFragment later reads
 * analytics through getPresenter() to log the eCall and about events, so these assignments must
 * run before those clicks.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

/**
 * Fills both analytics fields: the one of BasePresenter and the presenter's own, which shadows it.
 */
public final class LeftMenuPresenter_MembersInjector implements MembersInjector<LeftMenuPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public LeftMenuPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LeftMenuPresenter> create(Provider<Analytics> analyticsProvider) {
    return new LeftMenuPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LeftMenuPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
    // Two separate get() calls fill the two fields, so the base field and the presenter's own
    // field hold the same object only if analyticsProvider returns one shared instance.
    instance.analytics = analyticsProvider.get();
  }
}
