/*
 * Sets the injectable state that RegistrationUserInfoPresenter inherits, taking the Analytics
 * value from the stored provider each time injectMembers runs.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

/**
 * Fills the analytics member declared in BasePresenter.
 */
public final class RegistrationUserInfoPresenter_MembersInjector implements MembersInjector<RegistrationUserInfoPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public RegistrationUserInfoPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RegistrationUserInfoPresenter> create(Provider<Analytics> analyticsProvider) {
    return new RegistrationUserInfoPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(RegistrationUserInfoPresenter instance) {
    // A null instance is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over the provider rather than a value, through the same BasePresenter_MembersInjector
    // call that RewardsPresenter_MembersInjector makes.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
