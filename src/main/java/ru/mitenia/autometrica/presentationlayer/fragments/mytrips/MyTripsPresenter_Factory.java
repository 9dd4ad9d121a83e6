/*
 * Creates a MyTripsPresenter on every get(): it first resolves the schedulers and use case
 * providers for the constructor, then runs the members injector on the new object. Members filled
 * by injection, such as the analytics one, are therefore not yet set while the constructor runs,
 * so the constructor must not rely on them.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.LoadMyTripsUseCase;

public final class MyTripsPresenter_Factory implements Factory<MyTripsPresenter> {
  private final MembersInjector<MyTripsPresenter> myTripsPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LoadMyTripsUseCase> loadMyTripsUseCaseProvider;

  public MyTripsPresenter_Factory(
      MembersInjector<MyTripsPresenter> myTripsPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LoadMyTripsUseCase> loadMyTripsUseCaseProvider) {
    this.myTripsPresenterMembersInjector = myTripsPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.loadMyTripsUseCaseProvider = loadMyTripsUseCaseProvider;
  }

  @Override
  public MyTripsPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after injecting it.
    return MembersInjectors.injectMembers(
        myTripsPresenterMembersInjector,
        new MyTripsPresenter(schedulersProvider.get(), loadMyTripsUseCaseProvider.get()));
  }

  /**
   * Static entry used by the component; it only stores the providers, so nothing is resolved until
   * get().
   */
  public static Factory<MyTripsPresenter> create(
      MembersInjector<MyTripsPresenter> myTripsPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LoadMyTripsUseCase> loadMyTripsUseCaseProvider) {
    return new MyTripsPresenter_Factory(
        myTripsPresenterMembersInjector, schedulersProvider, loadMyTripsUseCaseProvider);
  }
}
