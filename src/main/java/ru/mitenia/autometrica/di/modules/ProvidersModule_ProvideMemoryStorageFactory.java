/*
 * Supplies a MemoryStorage that needs no dependencies, by delegating straight to the module's
 * provideMemoryStorage and refusing a null result.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.datalayer.store.MemoryStorage;

public final class ProvidersModule_ProvideMemoryStorageFactory implements Factory<MemoryStorage> {
  private final ProvidersModule module;

  public ProvidersModule_ProvideMemoryStorageFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public MemoryStorage get() {
    return Preconditions.checkNotNull(
        module.provideMemoryStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor; it needs only the module instance.
   */
  public static Factory<MemoryStorage> create(ProvidersModule module) {
    return new ProvidersModule_ProvideMemoryStorageFactory(module);
  }
}
