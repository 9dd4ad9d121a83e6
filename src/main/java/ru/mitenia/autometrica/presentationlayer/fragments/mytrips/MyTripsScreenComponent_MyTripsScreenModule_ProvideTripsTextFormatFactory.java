/*
 * Builds a MyTripsTextFormat for the trips screen by taking a Context from its provider and
 * handing it to the screen module on each get(). The module must return non-null, or get() throws
 * a NullPointerException with the shown message.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTripsScreenComponent_MyTripsScreenModule_ProvideTripsTextFormatFactory implements Factory<MyTripsTextFormat> {
  private final MyTripsScreenComponent.MyTripsScreenModule module;

  private final Provider<Context> contextProvider;

  public MyTripsScreenComponent_MyTripsScreenModule_ProvideTripsTextFormatFactory(
      MyTripsScreenComponent.MyTripsScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyTripsTextFormat get() {
    // The Context is fetched when get() runs, not at construction, so the provider decides which
    // Context instance is used.
    return Preconditions.checkNotNull(module.provideTripsTextFormat(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyTripsTextFormat> create(
      MyTripsScreenComponent.MyTripsScreenModule module, Provider<Context> contextProvider) {
    return new MyTripsScreenComponent_MyTripsScreenModule_ProvideTripsTextFormatFactory(module, contextProvider);
  }
}
