package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import dagger.Component;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

/**
 * Screen component that takes all its dependencies from AppComponent.
 */
@PerActivity
@Component(
  dependencies = AppComponent.class
)
public interface ChangePasswordScreenComponent {

  void inject(ChangePasswordScreenFragment changePasswordScreenFragment);
}
