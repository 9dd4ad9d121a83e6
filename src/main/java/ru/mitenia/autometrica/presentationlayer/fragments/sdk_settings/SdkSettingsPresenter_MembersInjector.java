/*
 * Sets Analytics on an SdkSettingsPresenter by passing its stored provider to the base presenter's
 * injection routine; the factory runs this right after the constructor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.sdk_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter_MembersInjector;

public final class SdkSettingsPresenter_MembersInjector
    implements MembersInjector<SdkSettingsPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public SdkSettingsPresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SdkSettingsPresenter> create(
      Provider<Analytics> analyticsProvider) {
    return new SdkSettingsPresenter_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(SdkSettingsPresenter instance) {
    // A null instance is rejected with a NullPointerException rather than passed to the base
    // routine.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the provider is handed over; getting the value is left to the base routine.
    BasePresenter_MembersInjector.injectAnalytics(instance, analyticsProvider);
  }
}
