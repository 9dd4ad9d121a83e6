package ru.mitenia.autometrica.presentationlayer.fragments.settings;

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
    modules = SettingsScreenComponent.SettingsScreenModule.class,
    dependencies = {
            AppComponent.class
    }
)
public interface SettingsScreenComponent {

    void inject(SettingsScreenFragment settingsScreenFragment);

    @Module
    class SettingsScreenModule {
        private Activity activity;

        /**
         * Package-private constructor, so only code in this package can create the module with its
         * activity.
         */
        SettingsScreenModule(Activity activity) {
            this.activity = activity;
        }


        @Provides
        @PerActivity
        @NonNull
        RxPermissions permissions() {
            // The helper is tied to the activity the module was created with.
            return new RxPermissions(activity);
        }

        @Provides
        @NonNull
        SettingsTextFormatter provideSettingsTextFormatter() {
            return new SettingsTextFormatterImpl(activity);
        }
    }
}
