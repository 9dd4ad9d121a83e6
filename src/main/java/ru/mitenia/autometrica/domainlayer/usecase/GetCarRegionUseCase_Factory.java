/*
 * Creates GetCarRegionUseCase objects on each get call. It takes a SchedulersProvider and a
 * CarsInfoDP from their providers, passes them to the constructor, and then runs the members
 * injector on the new object before returning it.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class GetCarRegionUseCase_Factory implements Factory<GetCarRegionUseCase> {
  private final MembersInjector<GetCarRegionUseCase> getCarRegionUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<CarsInfoDP> carsInfoDPProvider;

  public GetCarRegionUseCase_Factory(
      MembersInjector<GetCarRegionUseCase> getCarRegionUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<CarsInfoDP> carsInfoDPProvider) {
    this.getCarRegionUseCaseMembersInjector = getCarRegionUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.carsInfoDPProvider = carsInfoDPProvider;
  }

  @Override
  public GetCarRegionUseCase get() {
    // Constructor arguments are fetched from the providers on each call, and member injection
    // follows construction, so every caller gets its own use case.
    return MembersInjectors.injectMembers(
        getCarRegionUseCaseMembersInjector,
        new GetCarRegionUseCase(providerProvider.get(), carsInfoDPProvider.get()));
  }

  /**
   * Only bundles the injector and two providers; nothing is fetched until get runs.
   */
  public static Factory<GetCarRegionUseCase> create(
      MembersInjector<GetCarRegionUseCase> getCarRegionUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<CarsInfoDP> carsInfoDPProvider) {
    return new GetCarRegionUseCase_Factory(
        getCarRegionUseCaseMembersInjector, providerProvider, carsInfoDPProvider);
  }
}
