/*
 * Creates ChatLoadFileUseCase objects on each get call. It takes a SchedulersProvider and a ChatDP
 * from their providers, passes them to the constructor, and then runs the members injector on the
 * new object before returning it.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class ChatLoadFileUseCase_Factory implements Factory<ChatLoadFileUseCase> {
  private final MembersInjector<ChatLoadFileUseCase> chatLoadFileUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<ChatDP> chatDPProvider;

  public ChatLoadFileUseCase_Factory(
      MembersInjector<ChatLoadFileUseCase> chatLoadFileUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatDP> chatDPProvider) {
    this.chatLoadFileUseCaseMembersInjector = chatLoadFileUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.chatDPProvider = chatDPProvider;
  }

  @Override
  public ChatLoadFileUseCase get() {
    // The constructor runs before member injection, so any injected members are filled in on an
    // object whose constructor fields are already set; every call yields a new use case.
    return MembersInjectors.injectMembers(
        chatLoadFileUseCaseMembersInjector,
        new ChatLoadFileUseCase(providerProvider.get(), chatDPProvider.get()));
  }

  /**
   * Only wraps the three providers; nothing is fetched from them until get is called.
   */
  public static Factory<ChatLoadFileUseCase> create(
      MembersInjector<ChatLoadFileUseCase> chatLoadFileUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatDP> chatDPProvider) {
    return new ChatLoadFileUseCase_Factory(
        chatLoadFileUseCaseMembersInjector, providerProvider, chatDPProvider);
  }
}
