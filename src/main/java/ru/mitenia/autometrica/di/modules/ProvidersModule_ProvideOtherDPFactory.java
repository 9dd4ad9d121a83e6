/*
 * Assembles an OtherDP from five dependencies: the REST API, the session provider, DPUtils, the
 * office mapper and a Context. Each is fetched from its own provider only when get runs and is
 * then handed to the module's provideOtherDP. The constructor and the static create only store the
 * module and the providers, so no dependency is resolved until get. An exception from any provider
 * therefore appears only at that point.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.entity.mappers.OfficeMapper;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;

public final class ProvidersModule_ProvideOtherDPFactory implements Factory<OtherDP> {
  private final ProvidersModule module;

  private final Provider<RestApi> restApiProvider;

  private final Provider<SessionDP> sessionDPProvider;

  private final Provider<DPUtils> dpUtilsProvider;

  private final Provider<OfficeMapper> mapperProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them, so building this factory creates none of the five
   * dependencies.
   */
  public ProvidersModule_ProvideOtherDPFactory(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<OfficeMapper> mapperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.sessionDPProvider = sessionDPProvider;
    this.dpUtilsProvider = dpUtilsProvider;
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OtherDP get() {
    // Java evaluates the arguments left to right, so the REST API is fetched first and the Context
    // last; if an earlier provider throws, the later ones are not called. A null from
    // provideOtherDP makes the check throw with the quoted message.
    return Preconditions.checkNotNull(
        module.provideOtherDP(
            restApiProvider.get(),
            sessionDPProvider.get(),
            dpUtilsProvider.get(),
            mapperProvider.get(),
            contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the module and the providers in the same order as the constructor.
   */
  public static Factory<OtherDP> create(
      ProvidersModule module,
      Provider<RestApi> restApiProvider,
      Provider<SessionDP> sessionDPProvider,
      Provider<DPUtils> dpUtilsProvider,
      Provider<OfficeMapper> mapperProvider,
      Provider<Context> contextProvider) {
    return new ProvidersModule_ProvideOtherDPFactory(
        module,
        restApiProvider,
        sessionDPProvider,
        dpUtilsProvider,
        mapperProvider,
        contextProvider);
  }
}
