/*
 * Dagger factory for LoadDocsUseCase. get() takes a SchedulersProvider and a UserDP from their
 * providers and constructs the use case. It runs the members injector on it before returning it.
 * create() only wraps the three arguments in a new factory.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

public final class LoadDocsUseCase_Factory implements Factory<LoadDocsUseCase> {
  private final MembersInjector<LoadDocsUseCase> loadDocsUseCaseMembersInjector;

  private final Provider<SchedulersProvider> providerProvider;

  private final Provider<UserDP> userDPProvider;

  public LoadDocsUseCase_Factory(
      MembersInjector<LoadDocsUseCase> loadDocsUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider) {
    this.loadDocsUseCaseMembersInjector = loadDocsUseCaseMembersInjector;
    this.providerProvider = providerProvider;
    this.userDPProvider = userDPProvider;
  }

  /**
   * Each call builds a new instance, so the path and ResultDocs set on one use case are not shared
   * with another obtained here.
   */
  @Override
  public LoadDocsUseCase get() {
    return MembersInjectors.injectMembers(
        loadDocsUseCaseMembersInjector, new LoadDocsUseCase(providerProvider.get(), userDPProvider.get()));
  }

  public static Factory<LoadDocsUseCase> create(
      MembersInjector<LoadDocsUseCase> loadDocsUseCaseMembersInjector,
      Provider<SchedulersProvider> providerProvider,
      Provider<UserDP> userDPProvider) {
    return new LoadDocsUseCase_Factory(loadDocsUseCaseMembersInjector, providerProvider, userDPProvider);
  }
}
