/*
 * Injects the analytics field inherited by RatingPresenter, delegating to
 * BasePresenter_MembersInjector with the provider it holds.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class RatingPresenter_MembersInjector
    implements MembersInjector<RatingPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public RatingPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RatingPresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new RatingPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RatingPresenter instance) {
    // A null presenter throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed unresolved and the base injector writes the field.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
