/*
 * A Factory that Dagger calls for the Bus. get() calls EventBusModule.provideRxBus and turns a
 * null result into a NullPointerException with a fixed message.
 */
package ru.mitenia.autometrica.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.briritec.rxbus.Bus;

/**
 * Delegates to EventBusModule.provideRxBus on every get(); the component caches the one bus.
 */
public final class EventBusModule_ProvideRxBusFactory implements Factory<Bus> {
  private final EventBusModule module;

  public EventBusModule_ProvideRxBusFactory(EventBusModule module) {
    this.module = module;
  }

  /**
   * This class keeps no result, so each call reaches the module again.
   */
  @Override
  public Bus get() {
    return Preconditions.checkNotNull(
        module.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(EventBusModule module) {
    return new EventBusModule_ProvideRxBusFactory(module);
  }
}
