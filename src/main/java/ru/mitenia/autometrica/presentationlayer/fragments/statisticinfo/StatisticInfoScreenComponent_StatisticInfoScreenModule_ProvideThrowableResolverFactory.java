/*
 * Supplies ThrowableResolver instances by getting a UIResolver from its provider and passing it to
 * the module, which wraps it in a ThrowableResolverImpl. A null result is rejected, so callers
 * always get an instance or an exception.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

public final class StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideThrowableResolverFactory implements Factory<ThrowableResolver> {
  private final StatisticInfoScreenComponent.StatisticInfoScreenModule module;

  /**
   * Source of the UIResolver dependency; whether repeated get calls share one resolver depends on
   * how this provider is scoped, not on this factory.
   */
  private final Provider<UIResolver> uiProvider;

  public StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideThrowableResolverFactory(StatisticInfoScreenComponent.StatisticInfoScreenModule module, Provider<UIResolver> uiProvider) {
    this.module = module;
    this.uiProvider = uiProvider;
  }

  @Override
  public ThrowableResolver get() {
    // Fetches the UIResolver first, then builds a new ThrowableResolver around it; a null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideThrowableResolver(uiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static way to build this factory, the same as calling the constructor.
   */
  public static Factory<ThrowableResolver> create(StatisticInfoScreenComponent.StatisticInfoScreenModule module, Provider<UIResolver> uiProvider) {
    return new StatisticInfoScreenComponent_StatisticInfoScreenModule_ProvideThrowableResolverFactory(module, uiProvider);
  }
}
