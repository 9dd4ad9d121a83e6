/*
 * Injects the presenter into a BaseFragment from a provider. The type parameter P ties the
 * provider's type to the fragment's presenter type, so a subclass injector can pass its own
 * presenter provider without a cast.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of BaseFragment; the fragments' injectors call
 * injectRelationPresenter.
 */
public final class BaseFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> relationPresenterProvider;

  public BaseFragment_MembersInjector(Provider<P> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> relationPresenterProvider) {
    return new BaseFragment_MembersInjector<P>(relationPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    // A null fragment fails here, so no presenter is requested for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.relationPresenter = relationPresenterProvider.get();
  }

  /**
   * Skips the null check, so the caller must pass a non-null fragment. The provider is asked for a
   * presenter on every call.
   */
  public static <P extends BasePresenter> void injectRelationPresenter(
      BaseFragment<P> instance, Provider<P> relationPresenterProvider) {
    instance.relationPresenter = relationPresenterProvider.get();
  }
}
