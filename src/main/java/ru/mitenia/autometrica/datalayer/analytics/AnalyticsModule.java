/*
 * Dagger module that builds a single AmplitudeAnalytics and wraps it in an Analytics.Proxy. Code
 * that injects Analytics therefore reaches Amplitude through the proxy.
 */
package ru.mitenia.autometrica.datalayer.analytics;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AnalyticsModule {

    @Provides @Singleton
    AmplitudeAnalytics provideAmplitude(){
        return new AmplitudeAnalytics();
    }

    @Provides @Singleton
    Analytics provideAnalytics(AmplitudeAnalytics amplitude){
        Analytics.Proxy proxy = new Analytics.Proxy();

        proxy.addServer(amplitude);

        return proxy;
    }

}
