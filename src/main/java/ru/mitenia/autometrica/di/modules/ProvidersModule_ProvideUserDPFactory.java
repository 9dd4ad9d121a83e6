/*
 * Produces a UserDP by fetching a RestApi, a SessionDP and a DPUtils from their providers on each
 * get and passing them to the module's provideUserDP. It relies on the same session and utility
 * bindings as the statistic and support factories, and it caches nothing itself.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class ProvidersModule_ProvideUserDPFactory implements Factory<UserDP> {
  private final ProvidersModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<SessionDP> sessionDPProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  /**
   * Only stores the module and the providers; no dependency is created until get.
   */
  public ProvidersModule_ProvideUserDPFactory(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<DPUtils> dpUtilsProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.sessionDPProvider = sessionDPProvider;
    this.dpUtilsProvider = dpUtilsProvider;
  }

  @Override
  public UserDP get() {
    // The fetches run left to right before the module call, and a null from provideUserDP throws
    // with the quoted message.
    return Preconditions.checkNotNull(
        module.provideUserDP(
            restApiProvider.get(), sessionDPProvider.get(), dpUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDP> create(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<DPUtils> dpUtilsProvider) {
    return new ProvidersModule_ProvideUserDPFactory(
        module, restApiProvider, sessionDPProvider, dpUtilsProvider);
  }
}
