package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

/**
 * Injects only the presenter member held by BaseFragment; the provider it gets is unscoped, so
 * each injection receives a new presenter.
 */
public final class ChangePasswordScreenFragment_MembersInjector implements MembersInjector<ChangePasswordScreenFragment> {
  private final Provider<ChangePasswordPresenter> relationPresenterProvider;

  public ChangePasswordScreenFragment_MembersInjector(
      Provider<ChangePasswordPresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static MembersInjector<ChangePasswordScreenFragment> create(
      Provider<ChangePasswordPresenter> relationPresenterProvider) {
    return new ChangePasswordScreenFragment_MembersInjector(relationPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordScreenFragment instance) {
    // A null instance fails here with a clear message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
