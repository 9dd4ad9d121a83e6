/*
 * Holds an Analytics provider and applies it to a LoginPresenter through
 * BasePresenter_MembersInjector, after refusing a null instance.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

/**
 * Fills the analytics member declared in BasePresenter.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public LoginPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<Analytics> analyticsProvider) {
    return new LoginPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null presenter throws NullPointerException with a fixed message before the provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed as it is; BasePresenter_MembersInjector performs the assignment.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
