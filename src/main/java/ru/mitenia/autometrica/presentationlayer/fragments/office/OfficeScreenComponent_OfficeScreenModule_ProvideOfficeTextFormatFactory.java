/*
 * Dagger factory for OfficeTextFormat. On each get() it resolves a Context from its provider and
 * calls the module's provideOfficeTextFormat. Nothing is cached here, so every call yields a new
 * formatter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfficeScreenComponent_OfficeScreenModule_ProvideOfficeTextFormatFactory
    implements Factory<OfficeTextFormat> {
  private final OfficeScreenComponent.OfficeScreenModule module;

  private final Provider<Context> contextProvider;

  public OfficeScreenComponent_OfficeScreenModule_ProvideOfficeTextFormatFactory(
      OfficeScreenComponent.OfficeScreenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfficeTextFormat get() {
    // A null result from the module is rejected with this message, because the @Provides method is
    // not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideOfficeTextFormat(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfficeTextFormat> create(
      OfficeScreenComponent.OfficeScreenModule module,
      Provider<Context> contextProvider) {
    return new OfficeScreenComponent_OfficeScreenModule_ProvideOfficeTextFormatFactory(
        module, contextProvider);
  }
}
