/*
 * Dagger factory for LocalStorageImpl: each get() pulls a Context from the provider and builds a
 * new instance, and create() wraps a context provider in a factory.
 */
package ru.mitenia.autometrica.datalayer.store;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageImpl_Factory implements Factory<LocalStorageImpl> {
  private final Provider<Context> contextProvider;

  public LocalStorageImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorageImpl get() {
    return new LocalStorageImpl(contextProvider.get());
  }

  public static Factory<LocalStorageImpl> create(Provider<Context> contextProvider) {
    return new LocalStorageImpl_Factory(contextProvider);
  }
}
