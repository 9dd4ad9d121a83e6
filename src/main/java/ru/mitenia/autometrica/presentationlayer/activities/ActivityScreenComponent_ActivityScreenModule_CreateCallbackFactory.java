/*
 * Supplies Observer<UserStatus> values by calling ActivityScreenModule.createCallback with a
 * SessionDP, TrackingDP and Context read from their providers. The providers are read again on
 * every get call, and nothing is cached, so each call builds a new observer.
 * DaggerActivityScreenComponent.initialize creates this factory through create and passes it to
 * the NavigationAssistant factory.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

import rx.Observer;

public final class ActivityScreenComponent_ActivityScreenModule_CreateCallbackFactory implements Factory<Observer<UserStatus>> {
  private final ActivityScreenComponent.ActivityScreenModule module;
  private final Provider<SessionDP> sessionDPProvider;
  private final Provider<TrackingDP> trackingDPProvider;
  private final Provider<Context> contextProvider;

  public ActivityScreenComponent_ActivityScreenModule_CreateCallbackFactory(
      ActivityScreenComponent.ActivityScreenModule module,
      Provider<SessionDP> sessionDPProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.sessionDPProvider = sessionDPProvider;
    this.trackingDPProvider = trackingDPProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Observer<UserStatus> get() {  
    // If createCallback returns null, this throws a NullPointerException with the message below,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.createCallback(sessionDPProvider.get(), trackingDPProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments, so no provider is read and no observer is built until get is
   * called.
   */
  public static Factory<Observer<UserStatus>> create(
      ActivityScreenComponent.ActivityScreenModule module,
      Provider<SessionDP> sessionDPProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<Context> contextProvider) {  
    return new ActivityScreenComponent_ActivityScreenModule_CreateCallbackFactory(module, sessionDPProvider, trackingDPProvider, contextProvider);
  }
}
