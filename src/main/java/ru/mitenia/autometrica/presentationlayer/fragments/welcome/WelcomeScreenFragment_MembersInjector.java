/*
 * Sets the presenter on a WelcomeScreenFragment via BaseFragment_MembersInjector, drawing it from
 * the presenter provider the welcome component supplies.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class WelcomeScreenFragment_MembersInjector
    implements MembersInjector<WelcomeScreenFragment> {
  private final Provider<WelcomePresenter> relationPresenterProvider;

  public WelcomeScreenFragment_MembersInjector(
      Provider<WelcomePresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  /**
   * Factory method called from DaggerWelcomeScreenComponent.initialize.
   */
  public static MembersInjector<WelcomeScreenFragment> create(
      Provider<WelcomePresenter> relationPresenterProvider) {
    return new WelcomeScreenFragment_MembersInjector(relationPresenterProvider);
  }

  /**
   * Null input fails with NullPointerException; the provider itself, not a built presenter, is
   * passed to injectRelationPresenter.
   */
  @Override
  public void injectMembers(WelcomeScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
