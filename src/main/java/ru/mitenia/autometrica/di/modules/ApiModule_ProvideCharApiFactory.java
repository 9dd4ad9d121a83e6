/*
 * A Factory that Dagger calls for a ChatRestApi. It passes the current OkHttpClient and Gson to
 * ApiModule.provideCharApi, whose name is used here as it stands. This class keeps no result, so
 * sharing of the returned ChatRestApi is left to the component and to the two providers it was
 * built with.
 */
package ru.mitenia.autometrica.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.mitenia.autometrica.datalayer.api.ChatRestApi;

/**
 * Builds the ChatRestApi through ApiModule on each get(). The client and Gson are fetched from
 * their providers at that moment.
 */
public final class ApiModule_ProvideCharApiFactory implements Factory<ChatRestApi> {
  private final ApiModule module;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideCharApiFactory(
      ApiModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatRestApi get() {
    // A null from provideCharApi becomes a NullPointerException with this message instead of being
    // handed to the caller.
    return Preconditions.checkNotNull(
        module.provideCharApi(httpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; nothing else happens here.
   */
  public static Factory<ChatRestApi> create(
      ApiModule module, Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideCharApiFactory(module, httpClientProvider, gsonProvider);
  }
}
