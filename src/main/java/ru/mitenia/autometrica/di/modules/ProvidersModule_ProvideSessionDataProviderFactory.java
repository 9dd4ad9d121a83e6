/*
 * Builds the SessionDP from local storage, memory storage, a TrackingDP and a Context. Each is
 * drawn from its provider only when get runs and passed, in that order, to the module's
 * provideSessionDataProvider. Because the TrackingDP provider is called inside get, the tracking
 * binding must be resolvable whenever a SessionDP is requested. A null result is rejected with the
 * quoted message.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.store.LocalStorage;
import ru.mitenia.autometrica.datalayer.store.MemoryStorage;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

public final class ProvidersModule_ProvideSessionDataProviderFactory implements Factory<SessionDP> {
  private final ProvidersModule module;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<MemoryStorage> memoryStorageProvider;

  private final Provider<TrackingDP> trackingDPProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds the providers without invoking them, so building this factory starts no storage or
   * tracking setup.
   */
  public ProvidersModule_ProvideSessionDataProviderFactory(
      ProvidersModule module,
      Provider<LocalStorage> localStorageProvider,
      Provider<MemoryStorage> memoryStorageProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
    this.memoryStorageProvider = memoryStorageProvider;
    this.trackingDPProvider = trackingDPProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionDP get() {
    // The four provider calls run left to right: local storage, memory storage, the tracking
    // provider, then the Context. An exception from any of them stops the sequence before the
    // module is called.
    return Preconditions.checkNotNull(
        module.provideSessionDataProvider(
            localStorageProvider.get(),
            memoryStorageProvider.get(),
            trackingDPProvider.get(),
            contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionDP> create(
      ProvidersModule module,
      Provider<LocalStorage> localStorageProvider,
      Provider<MemoryStorage> memoryStorageProvider,
      Provider<TrackingDP> trackingDPProvider,
      Provider<Context> contextProvider) {
    return new ProvidersModule_ProvideSessionDataProviderFactory(
        module,
        localStorageProvider,
        memoryStorageProvider,
        trackingDPProvider,
        contextProvider);
  }
}
