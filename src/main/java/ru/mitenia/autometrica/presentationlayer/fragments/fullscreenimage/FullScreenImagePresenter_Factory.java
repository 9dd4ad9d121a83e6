/*
 * Makes FullScreenImagePresenter instances on demand. Each get builds a new presenter from the
 * current SchedulersProvider and runs the members injector on it before returning it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

public final class FullScreenImagePresenter_Factory
    implements Factory<FullScreenImagePresenter> {
  private final MembersInjector<FullScreenImagePresenter>
      fullScreenImagePresenterMembersInjector;

  private final Provider<SchedulersProvider> schedulersProvider;

  public FullScreenImagePresenter_Factory(
      MembersInjector<FullScreenImagePresenter> fullScreenImagePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider) {
    this.fullScreenImagePresenterMembersInjector = fullScreenImagePresenterMembersInjector;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FullScreenImagePresenter get() {
    // Injection runs after the constructor returns, so analytics is not yet set while the
    // presenter constructor runs.
    return MembersInjectors.injectMembers(
        fullScreenImagePresenterMembersInjector,
        new FullScreenImagePresenter(schedulersProvider.get()));
  }

  /**
   * Static entry used by the component; it only stores the two arguments and resolves nothing
   * until get is called.
   */
  public static Factory<FullScreenImagePresenter> create(
      MembersInjector<FullScreenImagePresenter> fullScreenImagePresenterMembersInjector,
      Provider<SchedulersProvider> schedulersProvider) {
    return new FullScreenImagePresenter_Factory(
        fullScreenImagePresenterMembersInjector, schedulersProvider);
  }
}
