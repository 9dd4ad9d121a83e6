/*
 * Builds SetMobileInfoUseCase objects. get takes a schedulers provider, a user source and a chat
 * source from the stored providers, passes them to the constructor in that order, and runs the
 * members injector on the result before returning it. create is a static shorthand for the
 * constructor.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class SetMobileInfoUseCase_Factory implements Factory<SetMobileInfoUseCase> {
  private final MembersInjector<SetMobileInfoUseCase> setMobileInfoUseCaseMembersInjector;

  /**
   * Supplies the SchedulersProvider that becomes the use case's first constructor argument.
   */
  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserDP> userDPProvider;

  private final Provider<ChatDP> chatDPProvider;

  public SetMobileInfoUseCase_Factory(
      MembersInjector<SetMobileInfoUseCase> setMobileInfoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<ChatDP> chatDPProvider) {
    this.setMobileInfoUseCaseMembersInjector = setMobileInfoUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
    this.chatDPProvider = chatDPProvider;
  }

  @Override
  public SetMobileInfoUseCase get() {
    // Each call builds a new use case. The members injector runs only after the constructor
    // finishes, so any members it fills are still unset inside the constructor.
    return MembersInjectors.injectMembers(
        setMobileInfoUseCaseMembersInjector,
        new SetMobileInfoUseCase(providerProvider.get(), userDPProvider.get(), chatDPProvider.get()));
  }

  public static Factory<SetMobileInfoUseCase> create(
      MembersInjector<SetMobileInfoUseCase> setMobileInfoUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider,
      Provider<ChatDP> chatDPProvider) {
    return new SetMobileInfoUseCase_Factory(
        setMobileInfoUseCaseMembersInjector, providerProvider, userDPProvider, chatDPProvider);
  }
}
