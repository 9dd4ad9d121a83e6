/*
 * Builds DrivePresenter instances for Dagger. It holds one Provider for each constructor argument
 * plus a MembersInjector, and the constructor only stores them. Each get() call takes the current
 * value from every provider, constructs a new presenter and then injects its fields. The static
 * create method wires these providers into a factory.
 */
package ru.mitenia.autometrica.presentationlayer.activities.drive;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.domainlayer.providers.AndroidDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class DrivePresenter_Factory implements Factory<DrivePresenter> {
  private final MembersInjector<DrivePresenter> drivePresenterMembersInjector;
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<TrackingDP> trackingDPProvider;
  private final Provider<AndroidDP> androidDPProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Context> contextProvider;

  public DrivePresenter_Factory(
      MembersInjector<DrivePresenter> drivePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<AndroidDP> androidDPProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {  
    this.drivePresenterMembersInjector = drivePresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.trackingDPProvider = trackingDPProvider;
    this.androidDPProvider = androidDPProvider;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrivePresenter get() {    
    // Construction comes first and member injection second. As a result, the analytics value set
    // by the members injector is not yet present while DrivePresenter's constructor runs.
    return MembersInjectors.injectMembers(
        drivePresenterMembersInjector, new DrivePresenter(
            schedulersProvider.get(), 
            trackingDPProvider.get(), 
            androidDPProvider.get(), 
            busProvider.get(), 
            contextProvider.get()));
  }

  public static Factory<DrivePresenter> create(
      MembersInjector<DrivePresenter> drivePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<AndroidDP> androidDPProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {  
    return new DrivePresenter_Factory(
        drivePresenterMembersInjector, 
        schedulersProvider, 
        trackingDPProvider, 
        androidDPProvider, 
        busProvider, 
        contextProvider);
  }
}
