/*
 * Passes its analytics provider to BasePresenter's injection for each PolicyPresenter it is given.
 * DaggerPolicyScreenComponent builds it with a factory over AppComponent's analytics accessor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.policy;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

/**
 * Fills the analytics member declared in BasePresenter.
 */
public final class PolicyPresenter_MembersInjector implements MembersInjector<PolicyPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public PolicyPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PolicyPresenter> create(Provider<Analytics> analyticsProvider) {
    return new PolicyPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(PolicyPresenter instance) {
    // A null instance throws NullPointerException with this message before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
