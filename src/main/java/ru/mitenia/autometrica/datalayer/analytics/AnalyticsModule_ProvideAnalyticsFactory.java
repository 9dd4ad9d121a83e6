/*
 * Dagger factory for Analytics that takes an AmplitudeAnalytics from its provider and passes it to
 * AnalyticsModule.provideAnalytics.
 */
package ru.mitenia.autometrica.datalayer.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<AmplitudeAnalytics> amplitudeProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(
      AnalyticsModule module, Provider<AmplitudeAnalytics> amplitudeProvider) {
    this.module = module;
    this.amplitudeProvider = amplitudeProvider;
  }

  @Override
  public Analytics get() {
    // Each get pulls a fresh value from amplitudeProvider and asks the module for a new proxy. A
    // null result throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideAnalytics(amplitudeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that simply wraps the module and provider in a new factory instance.
   */
  public static Factory<Analytics> create(
      AnalyticsModule module, Provider<AmplitudeAnalytics> amplitudeProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, amplitudeProvider);
  }
}
