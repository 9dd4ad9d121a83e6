/*
 * Dagger factory that builds a fresh OfficePresenter on each get call from its three constructor
 * dependencies, each pulled from its provider at that moment, and then applies the presenter's
 * members injector. In DaggerOfficeScreenComponent that injector carries the Analytics provider,
 * so the returned presenter has had its members injection done before anyone receives it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.GetMyCoordsUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.GetOfficesUseCase;

public final class OfficePresenter_Factory implements Factory<OfficePresenter> {
  private final MembersInjector<OfficePresenter> officePresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetOfficesUseCase> officesUseCaseProvider;

  private final Provider<GetMyCoordsUseCase> coordsUseCaseProvider;

  public OfficePresenter_Factory(
      MembersInjector<OfficePresenter> officePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetOfficesUseCase> officesUseCaseProvider,
      Provider<GetMyCoordsUseCase> coordsUseCaseProvider) {  
    this.officePresenterMembersInjector = officePresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.officesUseCaseProvider = officesUseCaseProvider;
    this.coordsUseCaseProvider = coordsUseCaseProvider;
  }

  @Override
  public OfficePresenter get() {  
    // Construction comes before injection, so members set by the injector are not yet available
    // while the OfficePresenter constructor runs.
    return MembersInjectors.injectMembers(
        officePresenterMembersInjector,
        new OfficePresenter(
            schedulersProvider.get(), officesUseCaseProvider.get(), coordsUseCaseProvider.get()));
  }

  /**
   * Static shortcut used by DaggerOfficeScreenComponent to wire the factory.
   */
  public static Factory<OfficePresenter> create(
      MembersInjector<OfficePresenter> officePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetOfficesUseCase> officesUseCaseProvider,
      Provider<GetMyCoordsUseCase> coordsUseCaseProvider) {  
    return new OfficePresenter_Factory(
        officePresenterMembersInjector,
        schedulersProvider,
        officesUseCaseProvider,
        coordsUseCaseProvider);
  }
}
