/*
 * Injects the analytics field of a BasePresenter from a provider. It works either through
 * injectMembers on a whole instance or through the static helper, which subclass injectors call.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;

/**
 * Fills the analytics field of BasePresenter; the presenters' injectors call injectAnalytics.
 */
public final class BasePresenter_MembersInjector<V extends BaseView>
    implements MembersInjector<BasePresenter<V>> {
  private final Provider<Analytics> analyticsProvider;

  public BasePresenter_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static <V extends BaseView> MembersInjector<BasePresenter<V>> create(
      Provider<Analytics> analyticsProvider) {
    return new BasePresenter_MembersInjector<V>(analyticsProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // A null presenter fails here, before the analytics provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Taking BasePresenter<?> lets a presenter with any view type pass.
   * ChatPresenter_MembersInjector, for example, calls this before setting its own bus. There is no
   * null check.
   */
  public static void injectAnalytics(
      BasePresenter<?> instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
