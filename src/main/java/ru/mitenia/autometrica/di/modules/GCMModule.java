/*
 * Provides the GcmManager returned by GcmManager.getInstance(), and a GcmDPImpl built from that
 * manager and an injected Context. Neither binding is marked @Singleton, so provideGcm constructs
 * a new GcmDPImpl per request.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import ru.mitenia.autometrica.datalayer.providers.GcmDPImpl;
import ru.mitenia.autometrica.domainlayer.providers.GcmDP;
import ru.mitenia.autometrica.presentationlayer.gcm.GcmManager;

@Module
public class GCMModule {


    @Provides
    @NonNull
    GcmManager provideGcmManager() {
        return GcmManager.getInstance();
    }

    @Provides
    @NonNull
    GcmDP provideGcm(GcmManager gcmManager, Context context) {
        return new GcmDPImpl(gcmManager, context);
    }
}
