/*
 * Produces GcmManager for Dagger by returning GCMModule.provideGcmManager on each get(), which is
 * GcmManager.getInstance(), and throws NullPointerException if that is null.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.presentationlayer.gcm.GcmManager;

public final class GCMModule_ProvideGcmManagerFactory implements Factory<GcmManager> {
  private final GCMModule module;

  public GCMModule_ProvideGcmManagerFactory(GCMModule module) {
    this.module = module;
  }

  @Override
  public GcmManager get() {
    return Preconditions.checkNotNull(
        module.provideGcmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GcmManager> create(GCMModule module) {
    return new GCMModule_ProvideGcmManagerFactory(module);
  }
}
