/*
 * Fills the dashboard fragment's two injected members. The presenter is set through
 * BaseFragment_MembersInjector, and textFormatter is assigned directly on the package-visible
 * field. Each injectMembers call takes one value from each provider.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class DashboardScreenFragment_MembersInjector
    implements MembersInjector<DashboardScreenFragment> {
  private final Provider<DashboardPresenter> relationPresenterProvider;

  private final Provider<DashboardTextFormatter> textFormatterProvider;

  public DashboardScreenFragment_MembersInjector(
      Provider<DashboardPresenter> relationPresenterProvider,
      Provider<DashboardTextFormatter> textFormatterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
    this.textFormatterProvider = textFormatterProvider;
  }

  public static MembersInjector<DashboardScreenFragment> create(
      Provider<DashboardPresenter> relationPresenterProvider,
      Provider<DashboardTextFormatter> textFormatterProvider) {
    return new DashboardScreenFragment_MembersInjector(
        relationPresenterProvider, textFormatterProvider);
  }

  @Override
  public void injectMembers(DashboardScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base fragment's injector step, the formatter directly on
    // this fragment; the two assignments are independent of each other.
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
    instance.textFormatter = textFormatterProvider.get();
  }

  /**
   * Sets only the formatter from the given provider, for callers that need just this member.
   */
  public static void injectTextFormatter(
      DashboardScreenFragment instance, Provider<DashboardTextFormatter> textFormatterProvider) {
    instance.textFormatter = textFormatterProvider.get();
  }
}
