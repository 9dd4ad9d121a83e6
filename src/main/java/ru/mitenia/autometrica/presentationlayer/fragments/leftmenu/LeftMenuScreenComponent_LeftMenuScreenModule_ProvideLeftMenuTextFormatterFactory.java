/*
 * Dagger provider of LeftMenuTextFormatter that forwards to the module's provide method with a
 * Context read from contextProvider and rejects a null result.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new formatter from the module with a Context from contextProvider.
 */
public final class LeftMenuScreenComponent_LeftMenuScreenModule_ProvideLeftMenuTextFormatterFactory
    implements Factory<LeftMenuTextFormatter> {
  private final LeftMenuScreenComponent.LeftMenuScreenModule module;

  private final Provider<Context> contextProvider;

  public LeftMenuScreenComponent_LeftMenuScreenModule_ProvideLeftMenuTextFormatterFactory(
      LeftMenuScreenComponent.LeftMenuScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LeftMenuTextFormatter get() {
    // The Context is fetched on each call, not stored at creation; a null formatter makes
    // checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLeftMenuTextFormatter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and the provider only; the module method is not called until get().
   */
  public static Factory<LeftMenuTextFormatter> create(
      LeftMenuScreenComponent.LeftMenuScreenModule module, Provider<Context> contextProvider) {
    return new LeftMenuScreenComponent_LeftMenuScreenModule_ProvideLeftMenuTextFormatterFactory(
        module, contextProvider);
  }
}
