/*
 * Passes the presenter provider to BaseFragment_MembersInjector when a RewardsFragment is
 * injected; the fragment declares no injected fields of its own.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class RewardsFragment_MembersInjector implements MembersInjector<RewardsFragment> {
  private final Provider<RewardsPresenter> relationPresenterProvider;

  public RewardsFragment_MembersInjector(Provider<RewardsPresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static MembersInjector<RewardsFragment> create(
      Provider<RewardsPresenter> relationPresenterProvider) {
    return new RewardsFragment_MembersInjector(relationPresenterProvider);
  }

  @Override
  public void injectMembers(RewardsFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed, not a value. With the unscoped RewardsPresenter_Factory behind it,
    // each injection can produce a new presenter.
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
