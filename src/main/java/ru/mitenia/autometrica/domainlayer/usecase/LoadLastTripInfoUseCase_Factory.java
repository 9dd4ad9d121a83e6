/*
 * Dagger factory for LoadLastTripInfoUseCase. get() takes a SchedulersProvider, a TripsMapper and
 * a TrackingDP from their providers and constructs the use case with them in that order. It runs
 * the members injector on it before returning it. create() only wraps the four arguments in a new
 * factory.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class LoadLastTripInfoUseCase_Factory implements Factory<LoadLastTripInfoUseCase> {
  private final MembersInjector<LoadLastTripInfoUseCase> loadLastTripInfoUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<TripsMapper> tripsMapperProvider;

  private final Provider<TrackingDP> trackingDPProvider;

  /**
   * Stores the providers as given. None is called until get(), so building the factory itself does
   * no dependency work.
   */
  public LoadLastTripInfoUseCase_Factory(
      MembersInjector<LoadLastTripInfoUseCase> loadLastTripInfoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TripsMapper> tripsMapperProvider,
      Provider<TrackingDP> trackingDPProvider) {
    this.loadLastTripInfoUseCaseMembersInjector = loadLastTripInfoUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.tripsMapperProvider = tripsMapperProvider;
    this.trackingDPProvider = trackingDPProvider;
  }

  /**
   * Every call queries all three providers and returns a freshly built use case.
   */
  @Override
  public LoadLastTripInfoUseCase get() {
    return MembersInjectors.injectMembers(
        loadLastTripInfoUseCaseMembersInjector,
        new LoadLastTripInfoUseCase(
            providerProvider.get(), tripsMapperProvider.get(), trackingDPProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds nothing beyond calling
   * it.
   */
  public static Factory<LoadLastTripInfoUseCase> create(
      MembersInjector<LoadLastTripInfoUseCase> loadLastTripInfoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TripsMapper> tripsMapperProvider,
      Provider<TrackingDP> trackingDPProvider) {
    return new LoadLastTripInfoUseCase_Factory(
        loadLastTripInfoUseCaseMembersInjector,
        providerProvider,
        tripsMapperProvider,
        trackingDPProvider);
  }
}
