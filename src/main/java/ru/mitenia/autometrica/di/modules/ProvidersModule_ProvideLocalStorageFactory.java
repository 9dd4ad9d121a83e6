/*
 * Builds a LocalStorage from an Android Context. get fetches the Context from its provider, hands
 * it to the module's provideLocalStorage, and rejects a null result.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.store.LocalStorage;

public final class ProvidersModule_ProvideLocalStorageFactory implements Factory<LocalStorage> {
  private final ProvidersModule module;

  private final Provider<Context> contextProvider;

  public ProvidersModule_ProvideLocalStorageFactory(
      ProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorage get() {
    // The Context is looked up on every call rather than stored, so each call uses whatever the
    // context provider returns at that moment.
    return Preconditions.checkNotNull(
        module.provideLocalStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalStorage> create(
      ProvidersModule module, Provider<Context> contextProvider) {
    return new ProvidersModule_ProvideLocalStorageFactory(module, contextProvider);
  }
}
