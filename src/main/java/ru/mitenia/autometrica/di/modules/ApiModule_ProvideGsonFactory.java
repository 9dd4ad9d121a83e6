/*
 * A Factory that Dagger calls for Gson. It forwards to ApiModule.provideGson and throws a
 * NullPointerException if that returns null.
 */
package ru.mitenia.autometrica.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to ApiModule.provideGson on every get() and holds no instance.
 */
public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvideGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; no Gson is built until get() is called.
   */
  public static Factory<Gson> create(ApiModule module) {
    return new ApiModule_ProvideGsonFactory(module);
  }
}
