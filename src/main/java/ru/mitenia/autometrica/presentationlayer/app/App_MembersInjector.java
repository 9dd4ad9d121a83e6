/*
 * Member injector that sets App's trackingDP field from a TrackingDP provider. injectMembers
 * rejects a null instance before assigning, while the static injectTrackingDP does the same
 * assignment without that check. Each injection calls the provider's get.
 */
package ru.mitenia.autometrica.presentationlayer.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<TrackingDP> trackingDPProvider;

  public App_MembersInjector(Provider<TrackingDP> trackingDPProvider) {
    this.trackingDPProvider = trackingDPProvider;
  }

  public static MembersInjector<App> create(Provider<TrackingDP> trackingDPProvider) {
    return new App_MembersInjector(trackingDPProvider);
  }

  @Override
  public void injectMembers(App instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.trackingDP = trackingDPProvider.get();
  }

  public static void injectTrackingDP(App instance, Provider<TrackingDP> trackingDPProvider) {
    instance.trackingDP = trackingDPProvider.get();
  }
}
