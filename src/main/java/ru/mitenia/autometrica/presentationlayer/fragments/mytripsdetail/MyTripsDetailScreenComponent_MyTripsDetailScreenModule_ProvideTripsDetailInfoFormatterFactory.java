/*
 * Adapts the module's provideTripsDetailInfoFormatter method to a Factory. Each get() fetches a
 * Context from its provider, calls the module method with it and returns the result only if it is
 * not null. create() wraps the constructor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoFormatter;

public final class MyTripsDetailScreenComponent_MyTripsDetailScreenModule_ProvideTripsDetailInfoFormatterFactory implements Factory<TripsDetailInfoFormatter> {
  private final MyTripsDetailScreenComponent.MyTripsDetailScreenModule module;

  private final Provider<Context> contextProvider;

  public MyTripsDetailScreenComponent_MyTripsDetailScreenModule_ProvideTripsDetailInfoFormatterFactory(
      MyTripsDetailScreenComponent.MyTripsDetailScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TripsDetailInfoFormatter get() {
    // A null return from the module method throws NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(module.provideTripsDetailInfoFormatter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripsDetailInfoFormatter> create(
      MyTripsDetailScreenComponent.MyTripsDetailScreenModule module, Provider<Context> contextProvider) {
    return new MyTripsDetailScreenComponent_MyTripsDetailScreenModule_ProvideTripsDetailInfoFormatterFactory(module, contextProvider);
  }
}
