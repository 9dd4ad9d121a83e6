/*
 * Creates GetCarBrandUseCase objects on each get call. It fetches a SchedulersProvider and a
 * CarsInfoDP from their providers, constructs the use case, and runs the members injector on it
 * before returning it.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class GetCarBrandUseCase_Factory implements Factory<GetCarBrandUseCase> {
  private final MembersInjector<GetCarBrandUseCase> getCarBrandUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<CarsInfoDP> carsInfoDPProvider;

  public GetCarBrandUseCase_Factory(
      MembersInjector<GetCarBrandUseCase> getCarBrandUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<CarsInfoDP> carsInfoDPProvider) {
    this.getCarBrandUseCaseMembersInjector = getCarBrandUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.carsInfoDPProvider = carsInfoDPProvider;
  }

  @Override
  public GetCarBrandUseCase get() {
    // A new use case per call means a region id set on one instance never carries over to another.
    return MembersInjectors.injectMembers(
        getCarBrandUseCaseMembersInjector,
        new GetCarBrandUseCase(providerProvider.get(), carsInfoDPProvider.get()));
  }

  /**
   * Only stores the injector and providers; none is queried until get runs.
   */
  public static Factory<GetCarBrandUseCase> create(
      MembersInjector<GetCarBrandUseCase> getCarBrandUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<CarsInfoDP> carsInfoDPProvider) {
    return new GetCarBrandUseCase_Factory(
        getCarBrandUseCaseMembersInjector, providerProvider, carsInfoDPProvider);
  }
}
