/*
 * Produces UserSetShareRankingUseCase objects for Dagger, constructing each from the schedulers
 * and user providers and then running the members injector over it. Each get returns a distinct
 * instance, so one caller's share-ranking value is not seen by another.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class UserSetShareRankingUseCase_Factory implements Factory<UserSetShareRankingUseCase> {
  /**
   * Applied to every new instance by MembersInjectors.injectMembers, which returns that instance.
   */
  private final MembersInjector<UserSetShareRankingUseCase> userSetShareRankingUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserDP> userDPProvider;

  public UserSetShareRankingUseCase_Factory(
      MembersInjector<UserSetShareRankingUseCase> userSetShareRankingUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider) {
    this.userSetShareRankingUseCaseMembersInjector = userSetShareRankingUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
  }

  @Override
  public UserSetShareRankingUseCase get() {
    // Provider values are fetched on each call, so whether they are shared depends on provider
    // scoping, not on this factory.
    return MembersInjectors.injectMembers(
        userSetShareRankingUseCaseMembersInjector,
        new UserSetShareRankingUseCase(
            providerProvider.get(), userDPProvider.get()));
  }

  /**
   * Stores its arguments only; nothing is built until get runs.
   */
  public static Factory<UserSetShareRankingUseCase> create(
      MembersInjector<UserSetShareRankingUseCase> userSetShareRankingUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider) {
    return new UserSetShareRankingUseCase_Factory(
        userSetShareRankingUseCaseMembersInjector, providerProvider, userDPProvider);
  }
}
