/*
 * Creates ChatLoadImageUseCase objects on each get call. It pulls a SchedulersProvider and a
 * ChatDP from their providers, builds the use case with them, and then lets the members injector
 * fill any injected members before the object is returned.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class ChatLoadImageUseCase_Factory implements Factory<ChatLoadImageUseCase> {
  private final MembersInjector<ChatLoadImageUseCase> chatLoadImageUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<ChatDP> chatDPProvider;

  public ChatLoadImageUseCase_Factory(
      MembersInjector<ChatLoadImageUseCase> chatLoadImageUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatDP> chatDPProvider) {
    this.chatLoadImageUseCaseMembersInjector = chatLoadImageUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.chatDPProvider = chatDPProvider;
  }

  @Override
  public ChatLoadImageUseCase get() {
    // Constructor arguments are fetched fresh from the providers on every call, and member
    // injection runs only after construction, so each caller gets its own use case.
    return MembersInjectors.injectMembers(
        chatLoadImageUseCaseMembersInjector,
        new ChatLoadImageUseCase(providerProvider.get(), chatDPProvider.get()));
  }

  /**
   * Stores the three providers as given; none of them is queried until get runs.
   */
  public static Factory<ChatLoadImageUseCase> create(
      MembersInjector<ChatLoadImageUseCase> chatLoadImageUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatDP> chatDPProvider) {
    return new ChatLoadImageUseCase_Factory(
        chatLoadImageUseCaseMembersInjector, providerProvider, chatDPProvider);
  }
}
