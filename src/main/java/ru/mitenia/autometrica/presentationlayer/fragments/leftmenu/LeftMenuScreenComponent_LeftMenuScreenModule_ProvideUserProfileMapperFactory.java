/*
 * Dagger provider of UserProfileMapper backed by LeftMenuScreenModule.provideUserProfileMapper,
 * with a null check on its result.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;

/**
 * Unscoped: each get() asks the module for a new mapper.
 */
public final class LeftMenuScreenComponent_LeftMenuScreenModule_ProvideUserProfileMapperFactory
    implements Factory<UserProfileMapper> {
  private final LeftMenuScreenComponent.LeftMenuScreenModule module;

  public LeftMenuScreenComponent_LeftMenuScreenModule_ProvideUserProfileMapperFactory(
      LeftMenuScreenComponent.LeftMenuScreenModule module) {
    this.module = module;
  }

  @Override
  public UserProfileMapper get() {
    // A null mapper would break the non-null contract of the provide method, so checkNotNull
    // throws NullPointerException here instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideUserProfileMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserProfileMapper> create(
      LeftMenuScreenComponent.LeftMenuScreenModule module) {
    return new LeftMenuScreenComponent_LeftMenuScreenModule_ProvideUserProfileMapperFactory(module);
  }
}
