/*
 * Fills a LeadearboardFragment's presenter and adapter from two providers. The presenter goes
 * through BaseFragment_MembersInjector, and the adapter is written directly to the fragment's
 * field.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class LeadearboardFragment_MembersInjector implements MembersInjector<LeadearboardFragment> {
  private final Provider<LeaderboardPresenter> relationPresenterProvider;

  private final Provider<LeaderboardAdapter> adapterProvider;

  public LeadearboardFragment_MembersInjector(
      Provider<LeaderboardPresenter> relationPresenterProvider,
      Provider<LeaderboardAdapter> adapterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<LeadearboardFragment> create(
      Provider<LeaderboardPresenter> relationPresenterProvider,
      Provider<LeaderboardAdapter> adapterProvider) {
    return new LeadearboardFragment_MembersInjector(relationPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(LeadearboardFragment instance) {
    // A null fragment fails fast here, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the adapter. Each call pulls a new value from both
    // providers.
    BaseFragment_MembersInjector.injectRelationPresenter(instance, relationPresenterProvider);
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the adapter and leaves the presenter untouched, with no null check on instance.
   */
  public static void injectAdapter(
      LeadearboardFragment instance, Provider<LeaderboardAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
