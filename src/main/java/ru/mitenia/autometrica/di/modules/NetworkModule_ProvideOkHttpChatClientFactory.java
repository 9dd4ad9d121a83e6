/*
 * Produces the "chat" OkHttpClient for Dagger. Each get() takes a Bus and a Context from its
 * providers, calls NetworkModule.provideOkHttpChatClient and throws NullPointerException if the
 * result is null.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpChatClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<Bus> rxBusProvider;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideOkHttpChatClientFactory(
      NetworkModule module, Provider<Bus> rxBusProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.rxBusProvider = rxBusProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // provideOkHttpChatClient creates a new builder on each call, so every get() yields a separate
    // client, and this class keeps none of them.
    return Preconditions.checkNotNull(
        module.provideOkHttpChatClient(rxBusProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<Bus> rxBusProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpChatClientFactory(module, rxBusProvider, contextProvider);
  }
}
