/*
 * Builds UserSmallInfoLoadUseCase for Dagger from the schedulers, user and mapper providers, then
 * applies the members injector to the new object. Each get call creates a separate use case and
 * asks each provider once.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class UserSmallInfoLoadUseCase_Factory implements Factory<UserSmallInfoLoadUseCase> {
  /**
   * Used after construction by MembersInjectors.injectMembers, which returns the object it
   * receives.
   */
  private final MembersInjector<UserSmallInfoLoadUseCase> userSmallInfoLoadUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserDP> userDPProvider;

  /**
   * Supplies the mapper that turns profile responses into UserInfoModel objects inside the use
   * case.
   */
  private final Provider<UserProfileMapper> userProfileMapperProvider;

  public UserSmallInfoLoadUseCase_Factory(
      MembersInjector<UserSmallInfoLoadUseCase> userSmallInfoLoadUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    this.userSmallInfoLoadUseCaseMembersInjector = userSmallInfoLoadUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
  }

  @Override
  public UserSmallInfoLoadUseCase get() {
    // Arguments are fetched in constructor order: schedulers, user, mapper. Their distinct types
    // mean a misordering fails to compile.
    return MembersInjectors.injectMembers(
        userSmallInfoLoadUseCaseMembersInjector,
        new UserSmallInfoLoadUseCase(
            providerProvider.get(), userDPProvider.get(), userProfileMapperProvider.get()));
  }

  /**
   * Static alternative to the constructor that just keeps the four arguments for later get calls.
   */
  public static Factory<UserSmallInfoLoadUseCase> create(
      MembersInjector<UserSmallInfoLoadUseCase> userSmallInfoLoadUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<UserProfileMapper> userProfileMapperProvider) {
    return new UserSmallInfoLoadUseCase_Factory(
        userSmallInfoLoadUseCaseMembersInjector,
        providerProvider,
        userDPProvider,
        userProfileMapperProvider);
  }
}
