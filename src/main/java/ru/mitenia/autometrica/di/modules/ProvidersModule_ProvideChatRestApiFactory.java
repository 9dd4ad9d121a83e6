/*
 * Produces ChatDP for Dagger. Each get() gathers a ChatRestApi, a SessionDP and a DPUtils from its
 * providers, passes them to ProvidersModule.provideChatRestApi, and throws NullPointerException if
 * the result is null.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.api.ChatRestApi;
import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;

public final class ProvidersModule_ProvideChatRestApiFactory implements Factory<ChatDP> {
  private final ProvidersModule module;
  private final Provider<ChatRestApi> restApiProvider;
  private final Provider<SessionDP> sessionDPProvider;
  private final Provider<DPUtils> dpUtilsProvider;

  /**
   * Only stores the module and the three providers, so creating the factory resolves no
   * dependency.
   */
  public ProvidersModule_ProvideChatRestApiFactory(
      ProvidersModule module,
      Provider<ChatRestApi> restApiProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<DPUtils> dpUtilsProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.sessionDPProvider = sessionDPProvider;
    this.dpUtilsProvider = dpUtilsProvider;
  }

  @Override
  public ChatDP get() {
    // Providers are queried at call time in the module method's order: ChatRestApi, SessionDP,
    // then DPUtils. The module then reorders them to SessionDP first for ChatDPImpl.
    return Preconditions.checkNotNull(
        module.provideChatRestApi(
            restApiProvider.get(), sessionDPProvider.get(), dpUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatDP> create(
      ProvidersModule module,
      Provider<ChatRestApi> restApiProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<DPUtils> dpUtilsProvider) {
    return new ProvidersModule_ProvideChatRestApiFactory(
        module, restApiProvider, sessionDPProvider, dpUtilsProvider);
  }
}
