/*
 * Hands out the module's UIResolver on each get(), turning a null result into a
 * NullPointerException.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

public final class LeaderboardModule_ProvideUIResolverFactory implements Factory<UIResolver> {
  private final LeaderboardModule module;

  public LeaderboardModule_ProvideUIResolverFactory(LeaderboardModule module) {
    this.module = module;
  }

  @Override
  public UIResolver get() {
    // This needs no other providers, because the module builds the resolver from the activity it
    // already holds.
    return Preconditions.checkNotNull(
        module.provideUIResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UIResolver> create(LeaderboardModule module) {
    return new LeaderboardModule_ProvideUIResolverFactory(module);
  }
}
