/*
 * Produces AndroidDP for Dagger. Each get() takes a Context from its provider, calls
 * ProvidersModule.provideAndroidDP and throws NullPointerException if it returns null.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.AndroidDP;

public final class ProvidersModule_ProvideAndroidDPFactory implements Factory<AndroidDP> {
  private final ProvidersModule module;
  private final Provider<Context> contextProvider;

  public ProvidersModule_ProvideAndroidDPFactory(
      ProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AndroidDP get() {
    // provideAndroidDP constructs a new AndroidDPImpl per call, and this factory keeps nothing
    // between calls. Any single-instance sharing depends on how this factory is held.
    return Preconditions.checkNotNull(
        module.provideAndroidDP(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AndroidDP> create(
      ProvidersModule module, Provider<Context> contextProvider) {
    return new ProvidersModule_ProvideAndroidDPFactory(module, contextProvider);
  }
}
