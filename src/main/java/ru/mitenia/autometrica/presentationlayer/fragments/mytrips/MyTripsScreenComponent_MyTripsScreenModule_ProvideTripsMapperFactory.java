/*
 * Supplies a TripsMapper on each get() by asking the screen module for one. A null result from the
 * module ends in a NullPointerException with the shown message, not a null mapper.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;

public final class MyTripsScreenComponent_MyTripsScreenModule_ProvideTripsMapperFactory implements Factory<TripsMapper> {
  private final MyTripsScreenComponent.MyTripsScreenModule module;

  public MyTripsScreenComponent_MyTripsScreenModule_ProvideTripsMapperFactory(
      MyTripsScreenComponent.MyTripsScreenModule module) {
    this.module = module;
  }

  @Override
  public TripsMapper get() {
    // The module is called again on every get(); nothing is cached in this factory.
    return Preconditions.checkNotNull(module.provideTripsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripsMapper> create(MyTripsScreenComponent.MyTripsScreenModule module) {
    return new MyTripsScreenComponent_MyTripsScreenModule_ProvideTripsMapperFactory(module);
  }
}
