/*
 * Produces a ThrowableResolver by fetching a UIResolver from its provider and passing it to the
 * module's provideThrowableResolver. A null result fails with NullPointerException.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;

public final class LeaderboardModule_ProvideThrowableResolverFactory implements Factory<ThrowableResolver> {
  private final LeaderboardModule module;

  /**
   * The only input; it is read again on each get().
   */
  private final Provider<UIResolver> resolverProvider;

  public LeaderboardModule_ProvideThrowableResolverFactory(
      LeaderboardModule module, Provider<UIResolver> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ThrowableResolver get() {
    // The UIResolver is requested on every call, so each resolver built here wraps whichever
    // instance that provider gives at that time.
    return Preconditions.checkNotNull(
        module.provideThrowableResolver(resolverProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThrowableResolver> create(
      LeaderboardModule module, Provider<UIResolver> resolverProvider) {
    return new LeaderboardModule_ProvideThrowableResolverFactory(module, resolverProvider);
  }
}
