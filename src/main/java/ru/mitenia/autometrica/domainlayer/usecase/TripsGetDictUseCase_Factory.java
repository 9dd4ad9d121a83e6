/*
 * Produces TripsGetDictUseCase objects. get takes a schedulers provider, a tracking source and an
 * Android Context from the stored providers and passes them to the constructor in that order. It
 * then applies the members injector before returning. create is a static shorthand for the
 * constructor.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class TripsGetDictUseCase_Factory implements Factory<TripsGetDictUseCase> {
  private final MembersInjector<TripsGetDictUseCase> tripsGetDictUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<TrackingDP> trackingDPProvider;

  /**
   * Supplies the Context the use case uses to look up trip type display names in resources.
   */
  private final Provider<Context> contextProvider;

  public TripsGetDictUseCase_Factory(
      MembersInjector<TripsGetDictUseCase> tripsGetDictUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<Context> contextProvider) {
    this.tripsGetDictUseCaseMembersInjector = tripsGetDictUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.trackingDPProvider = trackingDPProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TripsGetDictUseCase get() {
    // Each call yields a new use case. The Context is fetched from its provider here, not when the
    // factory is created.
    return MembersInjectors.injectMembers(
        tripsGetDictUseCaseMembersInjector,
        new TripsGetDictUseCase(
            providerProvider.get(), trackingDPProvider.get(), contextProvider.get()));
  }

  public static Factory<TripsGetDictUseCase> create(
      MembersInjector<TripsGetDictUseCase> tripsGetDictUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<Context> contextProvider) {
    return new TripsGetDictUseCase_Factory(
        tripsGetDictUseCaseMembersInjector, providerProvider, trackingDPProvider, contextProvider);
  }
}
