/*
 * Builds RegistrationUserInfoPresenter instances for Dagger. Each get takes a schedulers provider
 * and a promo-code use case from its two providers and calls the @Inject constructor. It then runs
 * the members injector on the new object and returns it. Nothing is cached here, so how long a
 * presenter lives depends on whoever holds this factory.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserPromocodeRegistrationUseCase;

/**
 * Creates a new RegistrationUserInfoPresenter on every get(); analytics is injected after
 * construction.
 */
public final class RegistrationUserInfoPresenter_Factory implements Factory<RegistrationUserInfoPresenter> {
  /**
   * Runs only after the constructor returns, so any field it sets is not yet available inside the
   * presenter's constructor.
   */
  private final MembersInjector<RegistrationUserInfoPresenter> registrationUserInfoPresenterMembersInjector;
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseProvider;

  public RegistrationUserInfoPresenter_Factory(
      MembersInjector<RegistrationUserInfoPresenter> registrationUserInfoPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseProvider) {
    this.registrationUserInfoPresenterMembersInjector = registrationUserInfoPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.userPromocodeRegistrationUseCaseProvider = userPromocodeRegistrationUseCaseProvider;
  }

  @Override
  public RegistrationUserInfoPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // instance. Both providers are asked again on every call, so an unscoped use case provider
    // gives each presenter a fresh use case.
    return MembersInjectors.injectMembers(
        registrationUserInfoPresenterMembersInjector,
        new RegistrationUserInfoPresenter(
            schedulersProvider.get(), userPromocodeRegistrationUseCaseProvider.get()));
  }

  /**
   * Static entry a component uses to build this factory. It only stores the three arguments, so no
   * presenter exists until get is called.
   */
  public static Factory<RegistrationUserInfoPresenter> create(
      MembersInjector<RegistrationUserInfoPresenter> registrationUserInfoPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseProvider) {
    return new RegistrationUserInfoPresenter_Factory(
        registrationUserInfoPresenterMembersInjector, schedulersProvider,
        userPromocodeRegistrationUseCaseProvider);
  }
}
