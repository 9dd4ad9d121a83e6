/*
 * Dagger factory that produces GetMyCoordsUseCase instances. get() takes a SchedulersProvider and
 * an OtherDP from their providers and passes them to the constructor. It then runs the members
 * injector on the new object and returns it. The static create() only wraps the three
 * collaborators in a new factory.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class GetMyCoordsUseCase_Factory implements Factory<GetMyCoordsUseCase> {
  /**
   * Runs after the constructor, so injected members are set on a use case that is already built.
   */
  private final MembersInjector<GetMyCoordsUseCase> getMyCoordsUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<OtherDP> otherDPProvider;

  public GetMyCoordsUseCase_Factory(
      MembersInjector<GetMyCoordsUseCase> getMyCoordsUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<OtherDP> otherDPProvider) {
    this.getMyCoordsUseCaseMembersInjector = getMyCoordsUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.otherDPProvider = otherDPProvider;
  }

  /**
   * Each call asks both providers again and builds a new use case, and nothing is cached here.
   */
  @Override
  public GetMyCoordsUseCase get() {
    return MembersInjectors.injectMembers(
        getMyCoordsUseCaseMembersInjector,
        new GetMyCoordsUseCase(providerProvider.get(), otherDPProvider.get()));
  }

  public static Factory<GetMyCoordsUseCase> create(
      MembersInjector<GetMyCoordsUseCase> getMyCoordsUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<OtherDP> otherDPProvider) {
    return new GetMyCoordsUseCase_Factory(
        getMyCoordsUseCaseMembersInjector, providerProvider, otherDPProvider);
  }
}
