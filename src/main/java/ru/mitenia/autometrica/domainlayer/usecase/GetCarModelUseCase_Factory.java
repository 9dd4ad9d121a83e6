/*
 * Creates GetCarModelUseCase objects on each get call. It draws a SchedulersProvider and a
 * CarsInfoDP from their providers, constructs the use case, and applies the members injector
 * before returning it.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class GetCarModelUseCase_Factory implements Factory<GetCarModelUseCase> {
  private final MembersInjector<GetCarModelUseCase> getCarModelUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<CarsInfoDP> carsInfoDPProvider;

  public GetCarModelUseCase_Factory(
      MembersInjector<GetCarModelUseCase> getCarModelUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<CarsInfoDP> carsInfoDPProvider) {
    this.getCarModelUseCaseMembersInjector = getCarModelUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.carsInfoDPProvider = carsInfoDPProvider;
  }

  @Override
  public GetCarModelUseCase get() {
    // Each call makes a new use case, so an id set on one instance stays private to it; member
    // injection comes after construction.
    return MembersInjectors.injectMembers(
        getCarModelUseCaseMembersInjector,
        new GetCarModelUseCase(providerProvider.get(), carsInfoDPProvider.get()));
  }

  /**
   * Wraps the injector and providers without fetching from them.
   */
  public static Factory<GetCarModelUseCase> create(
      MembersInjector<GetCarModelUseCase> getCarModelUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<CarsInfoDP> carsInfoDPProvider) {
    return new GetCarModelUseCase_Factory(
        getCarModelUseCaseMembersInjector, providerProvider, carsInfoDPProvider);
  }
}
