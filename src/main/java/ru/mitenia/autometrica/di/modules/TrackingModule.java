/*
 * Binds TrackingDP to a TrackingDPImpl built from the Context and DPUtils. The @Singleton on the
 * method lets a singleton-scoped component keep a single instance.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

import ru.mitenia.autometrica.datalayer.providers.TrackingDPImpl;
import ru.mitenia.autometrica.datalayer.store.MemoryStorage;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

@dagger.Module
@Singleton
public class TrackingModule {

    /**
     * Context, MemoryStorage and DPUtils are all parameters, so every one of them must be bound in
     * the same component.
     */
    @Provides
    @Singleton
    TrackingDP provideTrackingDP(Context context, MemoryStorage storage, DPUtils utils) {
        return new TrackingDPImpl(context, utils);
    }
}
