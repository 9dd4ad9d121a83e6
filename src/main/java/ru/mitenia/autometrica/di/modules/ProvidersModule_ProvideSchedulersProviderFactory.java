/*
 * Supplies a SchedulersProvider by calling the module's provideSchedulersProvider on every get and
 * throwing if it returns null. It needs no other dependencies.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class ProvidersModule_ProvideSchedulersProviderFactory
    implements Factory<SchedulersProvider> {
  private final ProvidersModule module;

  public ProvidersModule_ProvideSchedulersProviderFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    // Nothing is cached here, so whether repeated get calls share one instance depends on the
    // module method.
    return Preconditions.checkNotNull(
        module.provideSchedulersProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulersProvider> create(ProvidersModule module) {
    return new ProvidersModule_ProvideSchedulersProviderFactory(module);
  }
}
