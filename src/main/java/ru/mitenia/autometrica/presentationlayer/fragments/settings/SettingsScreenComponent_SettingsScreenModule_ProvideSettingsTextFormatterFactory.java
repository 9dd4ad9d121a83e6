/*
 * Supplies the settings component with a SettingsTextFormatter by calling the module's
 * provideSettingsTextFormatter, and turns a null result into a NullPointerException carrying a
 * fixed message.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped: each get() builds a new formatter from the module.
 */
public final class SettingsScreenComponent_SettingsScreenModule_ProvideSettingsTextFormatterFactory
    implements Factory<SettingsTextFormatter> {
  private final SettingsScreenComponent.SettingsScreenModule module;

  public SettingsScreenComponent_SettingsScreenModule_ProvideSettingsTextFormatterFactory(
      SettingsScreenComponent.SettingsScreenModule module) {
    this.module = module;
  }

  @Override
  public SettingsTextFormatter get() {
    return Preconditions.checkNotNull(
        module.provideSettingsTextFormatter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the public constructor but returns the Factory type that component code
   * expects.
   */
  public static Factory<SettingsTextFormatter> create(SettingsScreenComponent.SettingsScreenModule module) {
    return new SettingsScreenComponent_SettingsScreenModule_ProvideSettingsTextFormatterFactory(module);
  }
}
