/*
 * Supplies UserRemindPassUseCase to Dagger. get builds the use case from the schedulers and user
 * providers, then lets the members injector fill injectable fields. Every call returns a new
 * instance, which keeps each login separate.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class UserRemindPassUseCase_Factory implements Factory<UserRemindPassUseCase> {
  /**
   * Runs after the constructor, via MembersInjectors.injectMembers, which hands back the same
   * object.
   */
  private final MembersInjector<UserRemindPassUseCase> userRemindPassUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserDP> userDPProvider;

  public UserRemindPassUseCase_Factory(
      MembersInjector<UserRemindPassUseCase> userRemindPassUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider) {
    this.userRemindPassUseCaseMembersInjector = userRemindPassUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
  }

  @Override
  public UserRemindPassUseCase get() {
    // Only two providers are needed, because the use case constructor takes just schedulers and
    // UserDP.
    return MembersInjectors.injectMembers(
        userRemindPassUseCaseMembersInjector,
        new UserRemindPassUseCase(
            providerProvider.get(), userDPProvider.get()));
  }

  /**
   * Wraps the three arguments in a new factory without resolving any provider.
   */
  public static Factory<UserRemindPassUseCase> create(
      MembersInjector<UserRemindPassUseCase> userRemindPassUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider) {
    return new UserRemindPassUseCase_Factory(
        userRemindPassUseCaseMembersInjector, providerProvider, userDPProvider);
  }
}
