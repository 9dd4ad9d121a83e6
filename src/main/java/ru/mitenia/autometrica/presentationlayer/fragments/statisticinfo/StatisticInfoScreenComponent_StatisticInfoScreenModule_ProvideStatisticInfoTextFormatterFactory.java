/*
 * Supplies StatisticInfoTextFormatter instances by reading a Context from its provider on each get
 * and passing it to the module. The module wraps that Context in a StatisticInfoTextFormatteImpl,
 * and a null result is rejected.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticInfoTextFormatterFactory implements Factory<StatisticInfoTextFormatter> {
  private final StatisticInfoScreenComponent.StatisticInfoScreenModule module;

  /**
   * Read lazily: the Context is fetched only when a formatter is requested, not when the factory
   * is built.
   */
  private final Provider<Context> contextProvider;

  public StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticInfoTextFormatterFactory(StatisticInfoScreenComponent.StatisticInfoScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticInfoTextFormatter get() {
    // Every call asks the module for a new formatter; a null return throws NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideStatisticInfoTextFormatter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build this factory with the same two arguments as the constructor.
   */
  public static Factory<StatisticInfoTextFormatter> create(StatisticInfoScreenComponent.StatisticInfoScreenModule module, Provider<Context> contextProvider) {
    return new StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticInfoTextFormatterFactory(module, contextProvider);
  }
}
