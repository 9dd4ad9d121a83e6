/*
 * Creates ChatSendTextUseCase objects on each get call. It takes a SchedulersProvider and a ChatDP
 * from their providers, constructs the use case, and then applies the members injector before
 * returning it.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class ChatSendTextUseCase_Factory implements Factory<ChatSendTextUseCase> {
  private final MembersInjector<ChatSendTextUseCase> chatSendTextUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<ChatDP> chatDPProvider;

  public ChatSendTextUseCase_Factory(
      MembersInjector<ChatSendTextUseCase> chatSendTextUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatDP> chatDPProvider) {
    this.chatSendTextUseCaseMembersInjector = chatSendTextUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.chatDPProvider = chatDPProvider;
  }

  @Override
  public ChatSendTextUseCase get() {
    // Member injection follows construction, and each call builds a new use case, so text set on
    // one instance stays with that instance.
    return MembersInjectors.injectMembers(
        chatSendTextUseCaseMembersInjector,
        new ChatSendTextUseCase(providerProvider.get(), chatDPProvider.get()));
  }

  /**
   * Only wraps the given injector and providers; none is queried until get runs.
   */
  public static Factory<ChatSendTextUseCase> create(
      MembersInjector<ChatSendTextUseCase> chatSendTextUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatDP> chatDPProvider) {
    return new ChatSendTextUseCase_Factory(
        chatSendTextUseCaseMembersInjector, providerProvider, chatDPProvider);
  }
}
