/*
 * Supplies TripsMapper instances by calling the module's provideTripsMapper on each get. Because
 * that binding has no scope, each request yields a fresh mapper.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;

public final class StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideTripsMapperFactory implements Factory<TripsMapper> {
  private final StatisticInfoScreenComponent.StatisticInfoScreenModule module;

  public StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideTripsMapperFactory(StatisticInfoScreenComponent.StatisticInfoScreenModule module) {
    this.module = module;
  }

  @Override
  public TripsMapper get() {
    // Throws NullPointerException with this message if the module returns null, since the binding
    // is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideTripsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build this factory, the same as calling the constructor.
   */
  public static Factory<TripsMapper> create(StatisticInfoScreenComponent.StatisticInfoScreenModule module) {
    return new StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideTripsMapperFactory(module);
  }
}
