/*
 * Builds WevVIewPresenter instances: the constructor receives schedulers from a provider, and the
 * members injector then sets the analytics dependency.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class WevVIewPresenter_Factory implements Factory<WevVIewPresenter> {
  private final MembersInjector<WevVIewPresenter> wevVIewPresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  public WevVIewPresenter_Factory(
      MembersInjector<WevVIewPresenter> wevVIewPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider) {
    this.wevVIewPresenterMembersInjector = wevVIewPresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Constructor injection runs before members injection, so the presenter's constructor cannot
   * rely on analytics; each call pulls schedulers afresh and returns a new instance.
   */
  @Override
  public WevVIewPresenter get() {
    return MembersInjectors.injectMembers(
        wevVIewPresenterMembersInjector, new WevVIewPresenter(schedulersProvider.get()));
  }

  /**
   * Static entry point used by the component's initialize step.
   */
  public static Factory<WevVIewPresenter> create(
      MembersInjector<WevVIewPresenter> wevVIewPresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider) {
    return new WevVIewPresenter_Factory(wevVIewPresenterMembersInjector, schedulersProvider);
  }
}
