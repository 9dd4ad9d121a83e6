/*
 * Sets the presenter on an SdkSettingsFragment by passing the presenter provider to the base
 * fragment's injection routine; it holds no other state.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.sdk_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_MembersInjector;

public final class SdkSettingsFragment_MembersInjector
    implements MembersInjector<SdkSettingsFragment> {
  private final Provider<SdkSettingsPresenter> relationPresenterProvider;

  public SdkSettingsFragment_MembersInjector(
      Provider<SdkSettingsPresenter> relationPresenterProvider) {
    this.relationPresenterProvider = relationPresenterProvider;
  }

  public static MembersInjector<SdkSettingsFragment> create(
      Provider<SdkSettingsPresenter> relationPresenterProvider) {
    return new SdkSettingsFragment_MembersInjector(relationPresenterProvider);
  }

  @Override
  public void injectMembers(SdkSettingsFragment instance) {
    // A null fragment fails with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, not a presenter, so the base fragment injector decides
    // whether and when get runs.
    BaseFragment_MembersInjector.injectRelationPresenter(
        instance, relationPresenterProvider);
  }
}
