/*
 * Produces TripsChangeDictUseCase objects. get asks the two providers for a schedulers provider
 * and a tracking source, constructs the use case with them, and applies the members injector
 * before returning it. The static create method just calls the constructor.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class TripsChangeDictUseCase_Factory implements Factory<TripsChangeDictUseCase> {
  private final MembersInjector<TripsChangeDictUseCase> tripsChangeDictUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<TrackingDP> trackingDPProvider;

  public TripsChangeDictUseCase_Factory(
      MembersInjector<TripsChangeDictUseCase> tripsChangeDictUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TrackingDP> trackingDPProvider) {
    this.tripsChangeDictUseCaseMembersInjector = tripsChangeDictUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.trackingDPProvider = trackingDPProvider;
  }

  @Override
  public TripsChangeDictUseCase get() {
    // A new use case is built on every call, so a trip id and value set on one instance never
    // carry over to another.
    return MembersInjectors.injectMembers(
        tripsChangeDictUseCaseMembersInjector,
        new TripsChangeDictUseCase(providerProvider.get(), trackingDPProvider.get()));
  }

  /**
   * Equivalent to the public constructor with the same arguments.
   */
  public static Factory<TripsChangeDictUseCase> create(
      MembersInjector<TripsChangeDictUseCase> tripsChangeDictUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TrackingDP> trackingDPProvider) {
    return new TripsChangeDictUseCase_Factory(
        tripsChangeDictUseCaseMembersInjector, providerProvider, trackingDPProvider);
  }
}
