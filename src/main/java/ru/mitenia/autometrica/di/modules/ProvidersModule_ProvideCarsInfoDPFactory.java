/*
 * Produces CarsInfoDP for Dagger. Each get() gathers a RestApi, a DPUtils and a SessionDP from its
 * providers, passes them to ProvidersModule.provideCarsInfoDP, and throws NullPointerException if
 * the result is null.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;

public final class ProvidersModule_ProvideCarsInfoDPFactory implements Factory<CarsInfoDP> {
  private final ProvidersModule module;
  private final Provider<RestApi> restApiProvider;
  private final Provider<DPUtils> dpUtilsProvider;
  private final Provider<SessionDP> sessionDPProvider;

  /**
   * Only stores the module and the three providers, so creating the factory resolves no
   * dependency.
   */
  public ProvidersModule_ProvideCarsInfoDPFactory(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SessionDP> sessionDPProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.dpUtilsProvider = dpUtilsProvider;
    this.sessionDPProvider = sessionDPProvider;
  }

  @Override
  public CarsInfoDP get() {
    // Providers are queried at call time in the module method's parameter order: RestApi, DPUtils,
    // then SessionDP. provideCarsInfoDP passes them to CarsInfoDPImpl in that same order.
    return Preconditions.checkNotNull(
        module.provideCarsInfoDP(
            restApiProvider.get(), dpUtilsProvider.get(), sessionDPProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarsInfoDP> create(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<SessionDP> sessionDPProvider) {
    return new ProvidersModule_ProvideCarsInfoDPFactory(
        module, restApiProvider, dpUtilsProvider, sessionDPProvider);
  }
}
