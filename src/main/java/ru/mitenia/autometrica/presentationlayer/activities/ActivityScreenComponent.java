/*
 * Declares the activity-scoped component that draws its shared objects from AppComponent and its
 * own bindings from ActivityScreenModule, and fills the fields of MainActivity and
 * MainAppActivity. Inside the module, createCallback builds a UserStatus observer around the
 * stored presenter. provideActivityPresenter then pairs that observer with the app-wide Bus to
 * make a NavigationAssistant.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Component;
import dagger.Provides;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistant;
import ru.mitenia.autometrica.presentationlayer.navigation.NavigationAssistantImpl;
import ru.mitenia.autometrica.presentationlayer.navigation.UserStatusObserver;

import rx.Observer;

@PerActivity
@Component(
    modules = {ActivityScreenComponent.ActivityScreenModule.class},
    dependencies = {AppComponent.class}
)
interface ActivityScreenComponent {
  void inject(MainActivity activity);
  void inject(MainAppActivity activity);

  @dagger.Module
  class ActivityScreenModule {
    /**
     * Every UserStatusObserver this module creates receives this same presenter, so one module
     * instance serves exactly one presenter.
     */
    private BaseActivityPresenter presenter;

    ActivityScreenModule(BaseActivityPresenter presenter) {
      this.presenter = presenter;
    }

    @Provides
    @NonNull
    NavigationAssistant provideActivityPresenter(Bus rxBus,
        Observer<UserStatus> observer) {
      return new NavigationAssistantImpl(rxBus, observer);
    }

    @Provides
    @NonNull
    Observer<UserStatus> createCallback(SessionDP sessionDP, TrackingDP trackingDP, Context ctx) {
      // Only the presenter comes from the module; the session, tracking and context objects arrive
      // as arguments resolved through AppComponent.
      return new UserStatusObserver(presenter, sessionDP, trackingDP, ctx);
    }
  }
}
