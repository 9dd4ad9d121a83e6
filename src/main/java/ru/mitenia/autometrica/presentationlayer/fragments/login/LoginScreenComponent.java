package ru.mitenia.autometrica.presentationlayer.fragments.login;

import dagger.Component;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

/**
 * Screen component that takes all its dependencies from AppComponent. The nested module adds no
 * bindings.
 */
@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = LoginScreenComponent.LoginScreenModule.class
)
public interface LoginScreenComponent {

  void inject(LoginScreenFragment loginScreenFragment);

  @dagger.Module
  class LoginScreenModule {
  }
}
