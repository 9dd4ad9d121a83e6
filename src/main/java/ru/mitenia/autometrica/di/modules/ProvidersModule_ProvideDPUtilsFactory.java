/*
 * Supplies a DPUtils on request by pulling a Bus from its provider and passing it to the module's
 * provideDPUtils method. Every get call repeats this, so nothing is cached here.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.domainlayer.providers.DPUtils;

public final class ProvidersModule_ProvideDPUtilsFactory implements Factory<DPUtils> {
  private final ProvidersModule module;

  private final Provider<Bus> busProvider;

  public ProvidersModule_ProvideDPUtilsFactory(
      ProvidersModule module, Provider<Bus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public DPUtils get() {
    // A null from the module throws here with the quoted message instead of reaching an injection
    // site.
    return Preconditions.checkNotNull(
        module.provideDPUtils(busProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DPUtils> create(
      ProvidersModule module, Provider<Bus> busProvider) {
    return new ProvidersModule_ProvideDPUtilsFactory(module, busProvider);
  }
}
