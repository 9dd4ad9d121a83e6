/*
 * Produces UserChangePasswordUseCase objects. get asks the two providers for a schedulers provider
 * and a user source, constructs the use case, and applies the members injector before returning
 * it. The static create method just calls the constructor.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class UserChangePasswordUseCase_Factory
    implements Factory<UserChangePasswordUseCase> {
  private final MembersInjector<UserChangePasswordUseCase> userChangePasswordUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  /**
   * Supplies the user source the use case sends password changes through.
   */
  private final Provider<UserDP> userDPProvider;

  public UserChangePasswordUseCase_Factory(
      MembersInjector<UserChangePasswordUseCase> userChangePasswordUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider) {
    this.userChangePasswordUseCaseMembersInjector = userChangePasswordUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
  }

  @Override
  public UserChangePasswordUseCase get() {
    // A new instance on each call keeps the passwords stored by one caller apart from every other
    // instance.
    return MembersInjectors.injectMembers(
        userChangePasswordUseCaseMembersInjector,
        new UserChangePasswordUseCase(providerProvider.get(), userDPProvider.get()));
  }

  /**
   * Equivalent to the constructor with the same three arguments.
   */
  public static Factory<UserChangePasswordUseCase> create(
      MembersInjector<UserChangePasswordUseCase> userChangePasswordUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider) {
    return new UserChangePasswordUseCase_Factory(
        userChangePasswordUseCaseMembersInjector, providerProvider, userDPProvider);
  }
}
