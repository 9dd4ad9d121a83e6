/*
 * Fills the fragment's dependencies for Dagger by passing the presenter provider to the base
 * fragment's injection helper, which sets the presenter field declared in the base class.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class RegistrationUserInfoScreenFragment_MembersInjector implements MembersInjector<RegistrationUserInfoScreenFragment> {
  /**
   * The provider itself is kept; a presenter is obtained only when the helper uses it during
   * injection.
   */
  private final Provider<RegistrationUserInfoPresenter> relationPresenterProvider;

  public RegistrationUserInfoScreenFragment_MembersInjector(
      Provider<RegistrationUserInfoPresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static MembersInjector<RegistrationUserInfoScreenFragment> create(
      Provider<RegistrationUserInfoPresenter> relationPresenterProvider) {
    return new RegistrationUserInfoScreenFragment_MembersInjector(relationPresenterProvider);
}

  @Override
  public void injectMembers(RegistrationUserInfoScreenFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
