/*
 * Gives a FullScreenImageScreenFragment its presenter by passing the presenter provider to
 * BaseFragment_MembersInjector.injectRelationPresenter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class FullScreenImageScreenFragment_MembersInjector
    implements MembersInjector<FullScreenImageScreenFragment> {
  /**
   * In DaggerFullScreenImageScreenComponent this is the presenter factory, whose get builds a new
   * presenter on each call.
   */
  private final Provider<FullScreenImagePresenter> relationPresenterProvider;

  public FullScreenImageScreenFragment_MembersInjector(
      Provider<FullScreenImagePresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static MembersInjector<FullScreenImageScreenFragment> create(
      Provider<FullScreenImagePresenter> relationPresenterProvider) {
    return new FullScreenImageScreenFragment_MembersInjector(relationPresenterProvider);
  }

  @Override
  public void injectMembers(FullScreenImageScreenFragment instance) {
    // A null fragment fails at once with NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
