/*
 * Supplies StatisticDateMapper instances to the component by calling the module's
 * provideStatisticDateMapper on each get and rejecting a null result.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.datalayer.entity.mappers.StatisticDateMapper;

public final class StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticDateMapperFactory implements Factory<StatisticDateMapper> {
  /**
   * Module whose provide method each get calls.
   */
  private final StatisticInfoScreenComponent.StatisticInfoScreenModule module;

  public StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticDateMapperFactory(StatisticInfoScreenComponent.StatisticInfoScreenModule module) {
    this.module = module;
  }

  @Override
  public StatisticDateMapper get() {
    // Each call builds a new mapper; a null return throws NullPointerException with this message,
    // since the binding is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideStatisticDateMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build this factory, the same as calling the constructor.
   */
  public static Factory<StatisticDateMapper> create(StatisticInfoScreenComponent.StatisticInfoScreenModule module) {
    return new StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideStatisticDateMapperFactory(module);
  }
}
