/*
 * Dagger factory that produces GetOfficesUseCase. get() draws a SchedulersProvider, an OtherDP and
 * a Context from their providers and constructs the use case with them in that order. It runs the
 * members injector on the result before returning it. create() just stores the four arguments in a
 * new factory.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class GetOfficesUseCase_Factory implements Factory<GetOfficesUseCase> {
  private final MembersInjector<GetOfficesUseCase> getOfficesUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<OtherDP> otherDPProvider;

  private final Provider<Context> contextProvider;

  public GetOfficesUseCase_Factory(
      MembersInjector<GetOfficesUseCase> getOfficesUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<OtherDP> otherDPProvider,
      Provider<Context> contextProvider) {
    this.getOfficesUseCaseMembersInjector = getOfficesUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.otherDPProvider = otherDPProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call queries all three providers and builds a fresh instance, so two calls never share a
   * use case.
   */
  @Override
  public GetOfficesUseCase get() {
    return MembersInjectors.injectMembers(
        getOfficesUseCaseMembersInjector,
        new GetOfficesUseCase(
            providerProvider.get(), otherDPProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point with the same arguments as the constructor, and it adds no checks of its
   * own.
   */
  public static Factory<GetOfficesUseCase> create(
      MembersInjector<GetOfficesUseCase> getOfficesUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<OtherDP> otherDPProvider,
      Provider<Context> contextProvider) {
    return new GetOfficesUseCase_Factory(
        getOfficesUseCaseMembersInjector, providerProvider, otherDPProvider, contextProvider);
  }
}
