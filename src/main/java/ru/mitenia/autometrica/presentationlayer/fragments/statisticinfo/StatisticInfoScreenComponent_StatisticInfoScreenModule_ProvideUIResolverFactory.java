/*
 * Supplies UIResolver instances by calling the module's provideUIResolver, which wraps the
 * Activity the module was built with. A null result is rejected.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

public final class StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideUIResolverFactory implements Factory<UIResolver> {
  private final StatisticInfoScreenComponent.StatisticInfoScreenModule module;

  public StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideUIResolverFactory(StatisticInfoScreenComponent.StatisticInfoScreenModule module) {
    this.module = module;
  }

  @Override
  public UIResolver get() {
    // Each call makes a new UIResolverImpl, so sharing one resolver per screen relies on the
    // component wrapping this factory for its @PerActivity scope.
    return Preconditions.checkNotNull(
        module.provideUIResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build this factory, the same as calling the constructor.
   */
  public static Factory<UIResolver> create(StatisticInfoScreenComponent.StatisticInfoScreenModule module) {
    return new StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideUIResolverFactory(module);
  }
}
