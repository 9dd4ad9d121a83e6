/*
 * Supplies DashboardTextFormatter by calling the module's provide method with a Context taken from
 * contextProvider on each get(). The class caches nothing itself, so any PerActivity reuse is
 * applied outside it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardScreenComponent_DashboardScreenModule_ProvideDashboardTextFormatterFactory implements Factory<DashboardTextFormatter> {
  private final DashboardScreenComponent.DashboardScreenModule module;

  private final Provider<Context> contextProvider;

  public DashboardScreenComponent_DashboardScreenModule_ProvideDashboardTextFormatterFactory(DashboardScreenComponent.DashboardScreenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DashboardTextFormatter get() {
    // Enforces the non-null contract of the provide method: a null result makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDashboardTextFormatter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the provider; the formatter is not built until get() is called.
   */
  public static Factory<DashboardTextFormatter> create(DashboardScreenComponent.DashboardScreenModule module, Provider<Context> contextProvider) {
    return new DashboardScreenComponent_DashboardScreenModule_ProvideDashboardTextFormatterFactory(module, contextProvider);
  }
}
