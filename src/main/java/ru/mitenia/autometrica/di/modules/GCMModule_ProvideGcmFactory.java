/*
 * Produces GcmDP for Dagger. Each get() takes a GcmManager and a Context from its providers,
 * passes them to GCMModule.provideGcm, and throws NullPointerException if the result is null.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.GcmDP;
import ru.mitenia.autometrica.presentationlayer.gcm.GcmManager;

public final class GCMModule_ProvideGcmFactory implements Factory<GcmDP> {
  private final GCMModule module;
  /**
   * Held as providers rather than instances, so the manager and context are only fetched when a
   * GcmDP is requested.
   */
  private final Provider<GcmManager> managerProvider;
  private final Provider<Context> contextProvider;

  public GCMModule_ProvideGcmFactory(
      GCMModule module, Provider<GcmManager> managerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GcmDP get() {
    // Argument order follows provideGcm's parameters, manager first, then context, and both are
    // read at call time rather than in the constructor.
    return Preconditions.checkNotNull(
        module.provideGcm(managerProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GcmDP> create(
      GCMModule module, Provider<GcmManager> managerProvider, Provider<Context> contextProvider) {
    return new GCMModule_ProvideGcmFactory(module, managerProvider, contextProvider);
  }
}
