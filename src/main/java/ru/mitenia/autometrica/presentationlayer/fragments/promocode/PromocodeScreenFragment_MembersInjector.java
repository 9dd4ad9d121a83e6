/*
 * Sets the presenter on a PromocodeScreenFragment by passing the stored provider to
 * BaseFragment_MembersInjector.injectRelationPresenter. DaggerPromocodeScreenComponent creates it
 * with the provider from PromocodePresenter_Factory.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class PromocodeScreenFragment_MembersInjector implements MembersInjector<PromocodeScreenFragment> {
  private final Provider<PromocodePresenter> relationPresenterProvider;

  public PromocodeScreenFragment_MembersInjector(
      Provider<PromocodePresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static MembersInjector<PromocodeScreenFragment> create(
      Provider<PromocodePresenter> relationPresenterProvider) {
    return new PromocodeScreenFragment_MembersInjector(relationPresenterProvider);
  }

  @Override
  public void injectMembers(PromocodeScreenFragment instance) {
    // A null fragment fails fast with its own message instead of failing somewhere inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
  }
}
