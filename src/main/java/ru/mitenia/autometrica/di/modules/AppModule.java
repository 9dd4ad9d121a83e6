package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.mitenia.autometrica.presentationlayer.utils.StorageUtils;

/**
 * Supplies the application context to the whole graph; the only module the component requires.
 */
@Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    StorageUtils provideStorageUtils() {
        return new StorageUtils();
    }
}
