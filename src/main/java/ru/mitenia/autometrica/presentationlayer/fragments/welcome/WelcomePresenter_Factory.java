/*
 * Produces WelcomePresenter objects by calling the @Inject constructor with schedulers and then
 * running the members injector to add analytics.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  public WelcomePresenter_Factory(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider) {
    this.welcomePresenterMembersInjector = welcomePresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Because analytics arrives only after construction, the constructor must not use it; every call
   * makes a new presenter and reads schedulers from the provider again.
   */
  @Override
  public WelcomePresenter get() {
    return MembersInjectors.injectMembers(
        welcomePresenterMembersInjector, new WelcomePresenter(schedulersProvider.get()));
  }

  /**
   * Used by DaggerWelcomeScreenComponent during initialize.
   */
  public static Factory<WelcomePresenter> create(
      MembersInjector<WelcomePresenter> welcomePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider) {
    return new WelcomePresenter_Factory(welcomePresenterMembersInjector, schedulersProvider);
  }
}
