/*
 * Declares the per-activity injector for FullScreenImageScreenFragment, which takes its shared
 * bindings from AppComponent; the nested module is empty and adds no bindings.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import dagger.Component;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.di.PerActivity;

@PerActivity
@Component(
    modules = {FullScreenImageScreenComponent.FullScreenImageScreenModule.class},
    dependencies = {AppComponent.class})
public interface FullScreenImageScreenComponent {

    void inject(FullScreenImageScreenFragment fullScreenImageScreenFragment);

    @dagger.Module
    class FullScreenImageScreenModule {

    }
}
