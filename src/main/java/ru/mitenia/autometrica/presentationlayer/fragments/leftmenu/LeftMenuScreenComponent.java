/*
 * Dagger component for the left menu screen, built in LeftMenuScreenFragment.daggerInject with
 * only an AppComponent. The builder needs no module call because LeftMenuScreenModule has a
 * no-argument constructor that Dagger can use itself.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Component;
import dagger.Provides;

import ru.mitenia.autometrica.datalayer.entity.mappers.UserProfileMapper;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.presentationlayer.viewsutils.LeftMenuTextFormatterImpl;

/**
 * Context, schedulers, user data, bus and analytics come from AppComponent; the module adds the
 * menu's text formatter and the profile mapper.
 */
@PerActivity
@Component(
    modules = {LeftMenuScreenComponent.LeftMenuScreenModule.class},
    dependencies = {AppComponent.class}
)
public interface LeftMenuScreenComponent {
  void inject(LeftMenuScreenFragment fragment);

  // Neither provide method carries a scope, so each request gets a new instance even though the
  // component is PerActivity.
  @dagger.Module
  class LeftMenuScreenModule {

    @NonNull
    @Provides
    LeftMenuTextFormatter provideLeftMenuTextFormatter(Context context) {
      return new LeftMenuTextFormatterImpl(context);
    }

    @NonNull
    @Provides
    UserProfileMapper provideUserProfileMapper() {
      // Needs no inputs; a new mapper is returned on every call.
      return new UserProfileMapper();
    }
  }
}
