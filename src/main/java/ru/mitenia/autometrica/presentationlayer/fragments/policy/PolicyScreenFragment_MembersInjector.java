/*
 * Gives a PolicyScreenFragment its presenter provider through BaseFragment's injection.
 * DaggerPolicyScreenComponent creates it with the PolicyPresenter factory, so each inject uses
 * that factory.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.policy;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

/**
 * Supplies the fragment's presenter through BaseFragment's injection.
 */
public final class PolicyScreenFragment_MembersInjector implements MembersInjector<PolicyScreenFragment> {
  /**
   * Yields PolicyPresenter objects and is passed on to BaseFragment's injectRelationPresenter.
   */
  private final Provider<PolicyPresenter> relationPresenterProvider;

  public PolicyScreenFragment_MembersInjector(
      Provider<PolicyPresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static MembersInjector<PolicyScreenFragment> create(
      Provider<PolicyPresenter> relationPresenterProvider) {
    return new PolicyScreenFragment_MembersInjector(relationPresenterProvider);
  }

  @Override
  public void injectMembers(PolicyScreenFragment instance) {
    // A null fragment throws NullPointerException before BaseFragment's injection is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
