/*
 * Gives a LeftMenuScreenFragment its presenter by handing a LeftMenuPresenter provider to
 * BaseFragment_MembersInjector, which does the field assignment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

/**
 * Injects the presenter field declared in BaseFragment.
 */
public final class LeftMenuScreenFragment_MembersInjector
    implements MembersInjector<LeftMenuScreenFragment> {
  /**
   * The presenter source for every fragment this injector handles; it is held as a provider and is
   * not resolved at construction.
   */
  private final Provider<LeftMenuPresenter> relationPresenterProvider;

  public LeftMenuScreenFragment_MembersInjector(
      Provider<LeftMenuPresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  /**
   * Same as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<LeftMenuScreenFragment> create(
      Provider<LeftMenuPresenter> relationPresenterProvider) {
    return new LeftMenuScreenFragment_MembersInjector(relationPresenterProvider);
  }

  @Override
  public void injectMembers(LeftMenuScreenFragment instance) {
    // A null fragment fails at once with NullPointerException, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on rather than a presenter, so the base injector decides when
    // get() is called.
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
