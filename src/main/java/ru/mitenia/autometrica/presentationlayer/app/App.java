/*
 * Application that builds the app-wide component in onCreate, injects its own TrackingDP field,
 * then runs the tracking setup. Other code reaches the component through
 * App.get(context).getAppComponent().
 */
package ru.mitenia.autometrica.presentationlayer.app;

import android.app.Application;
import android.content.Context;

import javax.inject.Inject;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.DaggerAppComponent;
import ru.mitenia.autometrica.di.modules.AppModule;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

/**
 * The application: builds the object graph and initializes the tracking SDK at start.
 */
public class App extends Application {

    @Inject
    TrackingDP trackingDP;

    private AppComponent appComponent;

    public static App get(Context context) {
        // The cast succeeds only when App is the application class declared for the process;
        // otherwise it throws ClassCastException.
        return (App) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // inject must come before globalInit, because trackingDP stays null until this call.
        appComponent.inject(this);
        trackingDP.globalInit();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
