/*
 * Produces StorageUtils for Dagger by calling AppModule.provideStorageUtils on each get(),
 * throwing NullPointerException if that returns null.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.presentationlayer.utils.StorageUtils;

public final class AppModule_ProvideStorageUtilsFactory implements Factory<StorageUtils> {
  private final AppModule module;

  public AppModule_ProvideStorageUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StorageUtils get() {
    // Each call goes back to the module method; this class keeps no instance between calls.
    return Preconditions.checkNotNull(
        module.provideStorageUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StorageUtils> create(AppModule module) {
    return new AppModule_ProvideStorageUtilsFactory(module);
  }
}
