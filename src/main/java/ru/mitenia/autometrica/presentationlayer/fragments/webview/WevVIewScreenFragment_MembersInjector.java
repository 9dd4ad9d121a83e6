/*
 * Injects a presenter into WevVIewScreenFragment through the shared BaseFragment injector, using
 * the presenter provider built by the component.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class WevVIewScreenFragment_MembersInjector
    implements MembersInjector<WevVIewScreenFragment> {
  private final Provider<WevVIewPresenter> relationPresenterProvider;

  public WevVIewScreenFragment_MembersInjector(
      Provider<WevVIewPresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  /**
   * Called once per component in its initialize step.
   */
  public static MembersInjector<WevVIewScreenFragment> create(
      Provider<WevVIewPresenter> relationPresenterProvider) {
    return new WevVIewScreenFragment_MembersInjector(relationPresenterProvider);
  }

  /**
   * Rejects a null fragment with a NullPointerException before delegating; the provider, not a
   * presenter, is passed on to BaseFragment_MembersInjector.injectRelationPresenter.
   */
  @Override
  public void injectMembers(WevVIewScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
