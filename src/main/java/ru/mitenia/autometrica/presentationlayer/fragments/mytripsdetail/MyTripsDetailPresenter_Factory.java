/*
 * Builds a MyTripsDetailPresenter on each get(): it pulls a scheduler provider and three use cases
 * from their providers, passes them to the constructor in that order, then runs the members
 * injector on the new object before returning it. Nothing is cached, so two get() calls give two
 * presenters. create() is a static shortcut for the constructor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.LoadTripsDetailUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.TripsChangeDictUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.TripsGetDictUseCase;

public final class MyTripsDetailPresenter_Factory implements Factory<MyTripsDetailPresenter> {
  /**
   * Applied only after construction, so whatever this injector fills is not yet set while the
   * MyTripsDetailPresenter constructor runs.
   */
  private final MembersInjector<MyTripsDetailPresenter> myTripsDetailPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<LoadTripsDetailUseCase> loadTripsDetailUseCaseProvider;

  private final Provider<TripsGetDictUseCase> tripsGetDictUseCaseProvider;

  private final Provider<TripsChangeDictUseCase> tripsChangeDictUseCaseProvider;

  public MyTripsDetailPresenter_Factory(
      MembersInjector<MyTripsDetailPresenter> myTripsDetailPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LoadTripsDetailUseCase> loadTripsDetailUseCaseProvider,
      Provider<TripsGetDictUseCase> tripsGetDictUseCaseProvider,
      Provider<TripsChangeDictUseCase> tripsChangeDictUseCaseProvider) {
    this.myTripsDetailPresenterMembersInjector = myTripsDetailPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.loadTripsDetailUseCaseProvider = loadTripsDetailUseCaseProvider;
    this.tripsGetDictUseCaseProvider = tripsGetDictUseCaseProvider;
    this.tripsChangeDictUseCaseProvider = tripsChangeDictUseCaseProvider;
  }

  @Override
  public MyTripsDetailPresenter get() {
    // Each provider is asked once per call, and the argument order must match the constructor's
    // parameters: schedulers, load detail, get dict, change dict. injectMembers returns the same
    // instance it injected.
    return MembersInjectors.injectMembers(
        myTripsDetailPresenterMembersInjector,
        new MyTripsDetailPresenter(
            schedulersProvider.get(),
            loadTripsDetailUseCaseProvider.get(),
            tripsGetDictUseCaseProvider.get(),
            tripsChangeDictUseCaseProvider.get()));
  }

  /**
   * Takes the same five arguments in the same order as the constructor and only wraps them in a
   * new factory.
   */
  public static Factory<MyTripsDetailPresenter> create(
      MembersInjector<MyTripsDetailPresenter> myTripsDetailPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<LoadTripsDetailUseCase> loadTripsDetailUseCaseProvider,
      Provider<TripsGetDictUseCase> tripsGetDictUseCaseProvider,
      Provider<TripsChangeDictUseCase> tripsChangeDictUseCaseProvider) {
    return new MyTripsDetailPresenter_Factory(
        myTripsDetailPresenterMembersInjector,
        schedulersProvider,
        loadTripsDetailUseCaseProvider,
        tripsGetDictUseCaseProvider,
        tripsChangeDictUseCaseProvider);
  }
}
