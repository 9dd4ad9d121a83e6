/*
 * Supplies TrackingDP by fetching a Context, a MemoryStorage and a DPUtils from their providers on
 * each get and handing them to TrackingModule.provideTrackingDP, which builds a TrackingDPImpl.
 * Nothing is cached here, so single-instance behavior has to come from whatever wraps this
 * factory.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.store.MemoryStorage;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class TrackingModule_ProvideTrackingDPFactory implements Factory<TrackingDP> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MemoryStorage> memoryStorageProvider;

  private final Provider<DPUtils> utilsProvider;

  /**
   * Stores the module and the three providers without resolving them.
   */
  public TrackingModule_ProvideTrackingDPFactory(
      TrackingModule module,
      Provider<Context> contextProvider,
      Provider<MemoryStorage> memoryStorageProvider,
      Provider<DPUtils> utilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.memoryStorageProvider = memoryStorageProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public TrackingDP get() {
    // All three providers are called left to right before the module method runs, so a failure in
    // any of them, including the storage binding, stops creation. A null result throws with the
    // quoted message.
    return Preconditions.checkNotNull(
        module.provideTrackingDP(
            contextProvider.get(), memoryStorageProvider.get(), utilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackingDP> create(
      TrackingModule module,
      Provider<Context> contextProvider,
      Provider<MemoryStorage> memoryStorageProvider,
      Provider<DPUtils> utilsProvider) {
    return new TrackingModule_ProvideTrackingDPFactory(
        module, contextProvider, memoryStorageProvider, utilsProvider);
  }
}
