/*
 * A Factory that Dagger calls for a RestApi, which passes the current OkHttpClient and Gson to
 * ApiModule.provideApi. This class keeps no result, so whether callers share one RestApi depends
 * on how the component wraps this factory. Reuse of the client or Gson depends only on the two
 * providers it was given.
 */
package ru.mitenia.autometrica.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.mitenia.autometrica.datalayer.api.RestApi;

/**
 * Builds the RestApi through ApiModule on each get(). The client and Gson are fetched from
 * their providers at that moment.
 */
public final class ApiModule_ProvideApiFactory implements Factory<RestApi> {
  private final ApiModule module;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideApiFactory(
      ApiModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RestApi get() {
    // checkNotNull throws a NullPointerException with this message when provideApi returns null,
    // so a null never enters the graph.
    return Preconditions.checkNotNull(
        module.provideApi(httpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and exists so callers can create the factory through a static
   * method.
   */
  public static Factory<RestApi> create(
      ApiModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideApiFactory(module, httpClientProvider, gsonProvider);
  }
}
