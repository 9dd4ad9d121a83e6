/*
 * Fills analytics into an already constructed WelcomePresenter by handing its provider to the base
 * presenter's injector.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class WelcomePresenter_MembersInjector
    implements MembersInjector<WelcomePresenter> {
  /**
   * Built in the component from AppComponent.provideAnalytics.
   */
  private final Provider<Analytics> analyticsProvider;

  public WelcomePresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WelcomePresenter> create(Provider<Analytics> analyticsProvider) {
    return new WelcomePresenter_MembersInjector(analyticsProvider);
  }

  /**
   * A null presenter throws NullPointerException at once; otherwise
   * BasePresenter_MembersInjector.injectAnalytics receives the Provider object rather than an
   * Analytics value.
   */
  @Override
  public void injectMembers(WelcomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
