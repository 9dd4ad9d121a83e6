/*
 * Injects the analytics dependency into an existing WevVIewPresenter by delegating to the base
 * presenter's injector.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class WevVIewPresenter_MembersInjector
    implements MembersInjector<WevVIewPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public WevVIewPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WevVIewPresenter> create(Provider<Analytics> analyticsProvider) {
    return new WevVIewPresenter_MembersInjector(analyticsProvider);
  }

  /**
   * A null instance fails fast with a NullPointerException; otherwise the Provider itself, not a
   * resolved Analytics value, is passed to BasePresenter_MembersInjector.
   */
  @Override
  public void injectMembers(WevVIewPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
