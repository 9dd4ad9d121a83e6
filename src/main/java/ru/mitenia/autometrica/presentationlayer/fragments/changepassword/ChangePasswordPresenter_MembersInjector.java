package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

/**
 * Fills only the analytics member declared in BasePresenter; constructor arguments come from
 * ChangePasswordPresenter_Factory.
 */
public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public ChangePasswordPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(Provider<Analytics> analyticsProvider) {
    return new ChangePasswordPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // A null instance fails here with a clear message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
