/*
 * Dagger Factory that builds a new DpUtilsImpl on each get(), taking the Bus from the Provider at
 * that moment.
 */
package ru.mitenia.autometrica.datalayer.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

public final class DpUtilsImpl_Factory implements Factory<DpUtilsImpl> {
  private final Provider<Bus> busProvider;

  public DpUtilsImpl_Factory(Provider<Bus> busProvider) {  
    this.busProvider = busProvider;
  }

  @Override
  public DpUtilsImpl get() {  
    return new DpUtilsImpl(busProvider.get());
  }

  public static Factory<DpUtilsImpl> create(Provider<Bus> busProvider) {  
    return new DpUtilsImpl_Factory(busProvider);
  }
}
