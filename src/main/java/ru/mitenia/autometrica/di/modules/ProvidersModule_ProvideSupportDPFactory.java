/*
 * Produces a SupportDP by fetching a RestApi, a SessionDP and a DPUtils from their providers on
 * each get and passing them to the module's provideSupportDP. Like the statistic and user
 * factories, it relies on the shared SessionDP and DPUtils bindings, and it caches nothing itself.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.SupportDP;

public final class ProvidersModule_ProvideSupportDPFactory implements Factory<SupportDP> {
  private final ProvidersModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<SessionDP> sessionDPProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  /**
   * Only stores the module and the providers; resolving them waits until get is called.
   */
  public ProvidersModule_ProvideSupportDPFactory(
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
  public SupportDP get() {
    // The arguments are fetched in order (API, then session, then utilities), and any exception
    // stops the sequence before the module runs. A null result throws with the quoted message.
    return Preconditions.checkNotNull(
        module.provideSupportDP(
            restApiProvider.get(), sessionDPProvider.get(), dpUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupportDP> create(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<DPUtils> dpUtilsProvider) {
    return new ProvidersModule_ProvideSupportDPFactory(
        module, restApiProvider, sessionDPProvider, dpUtilsProvider);
  }
}
