/*
 * Dagger factory for the chat message text formatter. Each get() first asks the context provider
 * for a Context, then has the module build a new ChatMessageTextFormatterImpl from it. The result
 * is null-checked because the provider method is not marked @Nullable.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatScreenComponent_ChatScreenModule_ProvideChatMessageTextFormatterFactory
    implements Factory<ChatMessageTextFormatter> {
  private final ChatScreenComponent.ChatScreenModule module;

  private final Provider<Context> contextProvider;

  public ChatScreenComponent_ChatScreenModule_ProvideChatMessageTextFormatterFactory(
      ChatScreenComponent.ChatScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatMessageTextFormatter get() {
    // contextProvider.get() runs on every call, before the module method.
    return Preconditions.checkNotNull(
        module.provideChatMessageTextFormatter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatMessageTextFormatter> create(
      ChatScreenComponent.ChatScreenModule module, Provider<Context> contextProvider) {
    return new ChatScreenComponent_ChatScreenModule_ProvideChatMessageTextFormatterFactory(
        module, contextProvider);
  }
}
