/*
 * Creates ChatLoadNewMessageUserCase objects on each get call. It draws a SchedulersProvider, a
 * ChatMessageMapper and a ChatDP from three providers and passes them to the constructor in that
 * order. The members injector then runs on the new object before it is returned. The static create
 * method only bundles the members injector and the three providers into a new factory.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.entity.mappers.ChatMessageMapper;
import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class ChatLoadNewMessageUserCase_Factory implements Factory<ChatLoadNewMessageUserCase> {
  private final MembersInjector<ChatLoadNewMessageUserCase> chatLoadNewMessageUserCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<ChatMessageMapper> mapperProvider;

  private final Provider<ChatDP> chatDPProvider;

  public ChatLoadNewMessageUserCase_Factory(
      MembersInjector<ChatLoadNewMessageUserCase> chatLoadNewMessageUserCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatMessageMapper> mapperProvider,
      Provider<ChatDP> chatDPProvider) {
    this.chatLoadNewMessageUserCaseMembersInjector = chatLoadNewMessageUserCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.mapperProvider = mapperProvider;
    this.chatDPProvider = chatDPProvider;
  }

  @Override
  public ChatLoadNewMessageUserCase get() {
    // The argument order here must match the constructor's parameter order of schedulers, mapper
    // and data provider. Each call builds a separate use case, so the last id and count set on one
    // never leak into another.
    return MembersInjectors.injectMembers(
        chatLoadNewMessageUserCaseMembersInjector,
        new ChatLoadNewMessageUserCase(
            providerProvider.get(), mapperProvider.get(), chatDPProvider.get()));
  }

  /**
   * Keeps the providers as given; nothing is fetched until get is called.
   */
  public static Factory<ChatLoadNewMessageUserCase> create(
      MembersInjector<ChatLoadNewMessageUserCase> chatLoadNewMessageUserCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<ChatMessageMapper> mapperProvider,
      Provider<ChatDP> chatDPProvider) {
    return new ChatLoadNewMessageUserCase_Factory(
        chatLoadNewMessageUserCaseMembersInjector,
        providerProvider,
        mapperProvider,
        chatDPProvider);
  }
}
