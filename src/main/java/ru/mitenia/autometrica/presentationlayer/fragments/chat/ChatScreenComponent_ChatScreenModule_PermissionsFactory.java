/*
 * Dagger factory for the chat module's RxPermissions. Each get() calls module.permissions(), which
 * builds a new instance, so any reuse within an activity has to come from the component's scoping.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatScreenComponent_ChatScreenModule_PermissionsFactory implements Factory<RxPermissions> {
  private final ChatScreenComponent.ChatScreenModule module;

  public ChatScreenComponent_ChatScreenModule_PermissionsFactory(ChatScreenComponent.ChatScreenModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        module.permissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(ChatScreenComponent.ChatScreenModule module) {
    return new ChatScreenComponent_ChatScreenModule_PermissionsFactory(module);
  }
}
