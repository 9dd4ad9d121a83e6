/*
 * Creates PromocodePresenter instances for the promocode component. get asks each provider for a
 * dependency, calls the constructor, then runs the members injector so the analytics field from
 * BasePresenter is filled before the presenter is returned. create is the static entry that
 * DaggerPromocodeScreenComponent uses.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserPromocodeRegistrationUseCase;

public final class PromocodePresenter_Factory implements Factory<PromocodePresenter> {
  /**
   * Providers are kept rather than values, so each get asks them again instead of reusing objects
   * from an earlier call.
   */
  private final MembersInjector<PromocodePresenter> promocodePresenterMembersInjector;
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseProvider;

  public PromocodePresenter_Factory(
      MembersInjector<PromocodePresenter> promocodePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseProvider) {
    this.promocodePresenterMembersInjector = promocodePresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
    this.userPromocodeRegistrationUseCaseProvider = userPromocodeRegistrationUseCaseProvider;
  }

  @Override
  public PromocodePresenter get() {
    // Constructor injection runs before members injection. Code in the PromocodePresenter
    // constructor therefore cannot rely on the analytics field yet.
    return MembersInjectors.injectMembers(
        promocodePresenterMembersInjector,
        new PromocodePresenter(
            schedulersProvider.get(), userPromocodeRegistrationUseCaseProvider.get()));
  }

  public static Factory<PromocodePresenter> create(
      MembersInjector<PromocodePresenter> promocodePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserPromocodeRegistrationUseCase> userPromocodeRegistrationUseCaseProvider) {
    return new PromocodePresenter_Factory(
        promocodePresenterMembersInjector, schedulersProvider, userPromocodeRegistrationUseCaseProvider);
  }
}
