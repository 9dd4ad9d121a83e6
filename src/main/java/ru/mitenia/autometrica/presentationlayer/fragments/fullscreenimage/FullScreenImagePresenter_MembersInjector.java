/*
 * Sets the analytics dependency on an already built FullScreenImagePresenter by passing the
 * analytics provider to BasePresenter_MembersInjector.injectAnalytics.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class FullScreenImagePresenter_MembersInjector
    implements MembersInjector<FullScreenImagePresenter> {
  private final Provider<Analytics> analyticsProvider;

  public FullScreenImagePresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FullScreenImagePresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new FullScreenImagePresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FullScreenImagePresenter instance) {
    // A null presenter fails at once with NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
