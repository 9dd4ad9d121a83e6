package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

/**
 * Sets only the analytics field declared in BasePresenter. All other dependencies come in through
 * the constructor.
 */
public final class SettingsPresenter_MembersInjector
    implements MembersInjector<SettingsPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public SettingsPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new SettingsPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider, not an instance, so the helper decides when get is called.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
