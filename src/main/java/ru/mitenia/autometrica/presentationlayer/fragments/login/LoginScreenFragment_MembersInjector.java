/*
 * Fills the presenter member that LoginScreenFragment inherits from BaseFragment, using the
 * provider handed in at creation. injectMembers rejects a null fragment with NullPointerException
 * before it delegates.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

/**
 * Injects the presenter member held by BaseFragment.
 */
public final class LoginScreenFragment_MembersInjector implements MembersInjector<LoginScreenFragment> {
  private final Provider<LoginPresenter> relationPresenterProvider;

  public LoginScreenFragment_MembersInjector(Provider<LoginPresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static MembersInjector<LoginScreenFragment> create(
      Provider<LoginPresenter> relationPresenterProvider) {
    return new LoginScreenFragment_MembersInjector(relationPresenterProvider);
  }

  @Override
  public void injectMembers(LoginScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, not a value, so when get() is called is decided by
    // BaseFragment_MembersInjector.
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
