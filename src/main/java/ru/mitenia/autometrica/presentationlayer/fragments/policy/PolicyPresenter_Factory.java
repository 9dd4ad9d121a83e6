/*
 * Holds a members injector and two providers. On each get() it asks each provider once, passes
 * schedulers and then the registration use case to the PolicyPresenter constructor, and applies
 * the injector to the result before returning it. create() is a static wrapper for the
 * constructor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.policy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.RegistrationUseCase;

/**
 * Creates a new PolicyPresenter on every get(); analytics is injected after construction.
 */
public final class PolicyPresenter_Factory implements Factory<PolicyPresenter> {
  /**
   * Run on each new presenter, so analytics set by it is unset while the constructor runs.
   */
  private final MembersInjector<PolicyPresenter> policyPresenterMembersInjector;
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  public PolicyPresenter_Factory(
      MembersInjector<PolicyPresenter> policyPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider) {
    this.policyPresenterMembersInjector = policyPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.registrationUseCaseProvider = registrationUseCaseProvider;
  }

  @Override
  public PolicyPresenter get() {
    // injectMembers returns the same presenter it was given, so the caller gets the injected
    // object.
    return MembersInjectors.injectMembers(
        policyPresenterMembersInjector,
        new PolicyPresenter(schedulersProvider.get(), registrationUseCaseProvider.get()));
  }

  /**
   * Arguments are in the same order as the constructor's.
   */
  public static Factory<PolicyPresenter> create(
      MembersInjector<PolicyPresenter> policyPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<RegistrationUseCase> registrationUseCaseProvider) {
    return new PolicyPresenter_Factory(
        policyPresenterMembersInjector, schedulersProvider, registrationUseCaseProvider);
  }
}
