/*
 * Adapts the module's provideTripsMapper method to a Factory. Each get() calls the module method
 * again and null-checks what it builds.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;

public final class MyTripsDetailScreenComponent_MyTripsDetailScreenModule_ProvideTripsMapperFactory implements Factory<TripsMapper> {
  private final MyTripsDetailScreenComponent.MyTripsDetailScreenModule module;

  public MyTripsDetailScreenComponent_MyTripsDetailScreenModule_ProvideTripsMapperFactory(
      MyTripsDetailScreenComponent.MyTripsDetailScreenModule module) {
    this.module = module;
  }

  @Override
  public TripsMapper get() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(module.provideTripsMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripsMapper> create(MyTripsDetailScreenComponent.MyTripsDetailScreenModule module) {
    return new MyTripsDetailScreenComponent_MyTripsDetailScreenModule_ProvideTripsMapperFactory(module);
  }
}
