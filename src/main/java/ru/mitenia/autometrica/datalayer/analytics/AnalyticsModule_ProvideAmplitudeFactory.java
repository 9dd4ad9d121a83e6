/*
 * Dagger factory that produces AmplitudeAnalytics by delegating to
 * AnalyticsModule.provideAmplitude.
 */
package ru.mitenia.autometrica.datalayer.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideAmplitudeFactory
    implements Factory<AmplitudeAnalytics> {
  private final AnalyticsModule module;

  public AnalyticsModule_ProvideAmplitudeFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public AmplitudeAnalytics get() {
    // Calls the module on every get, and Preconditions.checkNotNull throws a NullPointerException
    // carrying this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAmplitude(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmplitudeAnalytics> create(AnalyticsModule module) {
    return new AnalyticsModule_ProvideAmplitudeFactory(module);
  }
}
