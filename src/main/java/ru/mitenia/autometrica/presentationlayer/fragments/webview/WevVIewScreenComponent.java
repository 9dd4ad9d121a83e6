/*
 * Declares the per-activity component for the web view screen, which depends on AppComponent and
 * injects WevVIewScreenFragment; its module declares no bindings.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import dagger.Component;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

@PerActivity
@Component(
  dependencies = {
    AppComponent.class},
  modules = {
    WevVIewScreenComponent.WevVIewScreenModule.class})
public interface  WevVIewScreenComponent {
  void inject(WevVIewScreenFragment wevVIewScreenFragment);

  @dagger.Module
  class WevVIewScreenModule {
  }
}
