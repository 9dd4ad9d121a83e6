/*
 * Fills the analytics dependency of a PromocodePresenter after construction. It delegates to
 * BasePresenter_MembersInjector with the stored provider, which DaggerPromocodeScreenComponent
 * builds from AppComponent.provideAnalytics.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class PromocodePresenter_MembersInjector implements MembersInjector<PromocodePresenter> {
  private final Provider<Analytics> analyticsProvider;

  public PromocodePresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PromocodePresenter> create(Provider<Analytics> analyticsProvider) {
    return new PromocodePresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PromocodePresenter instance) {
    // A null presenter is rejected with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
