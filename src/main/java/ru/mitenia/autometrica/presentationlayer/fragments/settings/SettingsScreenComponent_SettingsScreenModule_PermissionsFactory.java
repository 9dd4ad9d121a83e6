package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls module.permissions on every get. Any caching comes from the DoubleCheck wrapper in the
 * component, not from this class.
 */
public final class SettingsScreenComponent_SettingsScreenModule_PermissionsFactory implements Factory<RxPermissions> {
  private final SettingsScreenComponent.SettingsScreenModule module;

  public SettingsScreenComponent_SettingsScreenModule_PermissionsFactory(SettingsScreenComponent.SettingsScreenModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // A null returned by the module fails here with NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.permissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxPermissions> create(SettingsScreenComponent.SettingsScreenModule module) {
    return new SettingsScreenComponent_SettingsScreenModule_PermissionsFactory(module);
  }
}
