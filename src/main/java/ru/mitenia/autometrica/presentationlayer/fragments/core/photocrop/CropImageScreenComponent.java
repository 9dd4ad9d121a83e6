/*
 * Declares the crop screen's injection graph. It depends on the app component for a
 * SchedulersProvider, its nested module builds a CropImagePresenter from that provider, and inject
 * places the presenter into a CropImageFragment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop;

import android.support.annotation.NonNull;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;

@PerActivity
@Component(dependencies = AppComponent.class, modules = CropImageScreenComponent.CropImageScreenModule.class)
public interface CropImageScreenComponent {

    void inject(CropImageFragment cropImageFragment);


    @Module
    class CropImageScreenModule {
        @Provides
        @NonNull
        CropImagePresenter provideCropImagePresenter(SchedulersProvider schedulersProvider) {
            return new CropImagePresenter(schedulersProvider);
        }
    }
}
