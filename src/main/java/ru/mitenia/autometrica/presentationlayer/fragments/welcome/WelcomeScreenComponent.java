/*
 * Per-activity component for the welcome screen: depends on AppComponent, adds an empty module,
 * and exposes only an inject method for WelcomeScreenFragment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.welcome;

import dagger.Component;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

@PerActivity
@Component(
  dependencies = {
    AppComponent.class},
  modules = {
    WelcomeScreenComponent.WelcomeScreenModule.class})
public interface  WelcomeScreenComponent {
  void inject(WelcomeScreenFragment welcomeScreenFragment);

  @dagger.Module
  class WelcomeScreenModule {
  }
}
