/*
 * Dagger factory for GetStatisticDetailInfoUseCase. get() takes a SchedulersProvider and a
 * TrackingDP from their providers and constructs the use case. It runs the members injector on it
 * before returning it. create() only wraps the three arguments in a new factory.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class GetStatisticDetailInfoUseCase_Factory
    implements Factory<GetStatisticDetailInfoUseCase> {
  /**
   * Applied to the object after its constructor returns.
   */
  private final MembersInjector<GetStatisticDetailInfoUseCase>
      getStatisticDetailInfoUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<TrackingDP> trackingDPProvider;

  public GetStatisticDetailInfoUseCase_Factory(
      MembersInjector<GetStatisticDetailInfoUseCase> getStatisticDetailInfoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TrackingDP> trackingDPProvider) {
    this.getStatisticDetailInfoUseCaseMembersInjector = getStatisticDetailInfoUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.trackingDPProvider = trackingDPProvider;
  }

  /**
   * Each call returns a new instance. Because the use case keeps its period and type in mutable
   * fields, separate instances from this factory do not see each other's settings.
   */
  @Override
  public GetStatisticDetailInfoUseCase get() {
    return MembersInjectors.injectMembers(
        getStatisticDetailInfoUseCaseMembersInjector,
        new GetStatisticDetailInfoUseCase(providerProvider.get(), trackingDPProvider.get()));
  }

  public static Factory<GetStatisticDetailInfoUseCase> create(
      MembersInjector<GetStatisticDetailInfoUseCase> getStatisticDetailInfoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<TrackingDP> trackingDPProvider) {
    return new GetStatisticDetailInfoUseCase_Factory(
        getStatisticDetailInfoUseCaseMembersInjector, providerProvider, trackingDPProvider);
  }
}
