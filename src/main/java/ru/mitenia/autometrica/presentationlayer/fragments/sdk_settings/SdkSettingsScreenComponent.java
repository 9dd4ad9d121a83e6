/*
 * Activity-scoped component for the settings screen. It depends on AppComponent for app-wide
 * objects and installs a module that builds RxPermissions from an activity passed to the module's
 * constructor.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.sdk_settings;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

@PerActivity
@Component(
    modules = SdkSettingsScreenComponent.SdkSettingsModule.class,
    dependencies = {
            AppComponent.class
    }
)
public interface SdkSettingsScreenComponent {

    void inject(SdkSettingsFragment sdkSettingsFragment);

    @Module
    class SdkSettingsModule {
        private Activity activity;

        SdkSettingsModule(Activity activity) {
            this.activity = activity;
        }


        @Provides
        @PerActivity
        @NonNull
        RxPermissions permissions() {
            return new RxPermissions(activity);
        }
    }
}
