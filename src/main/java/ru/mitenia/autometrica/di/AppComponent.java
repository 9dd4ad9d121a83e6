/*
 * Singleton-scoped Dagger component built from eight modules. inject(App) fills the application's
 * @Inject fields, and each other method exposes one binding from those modules to code that holds
 * the component. Dagger resolves each method by its return type and scope, so the method names
 * themselves carry no meaning for the graph.
 */
package ru.mitenia.autometrica.di;

import android.content.Context;

import dagger.Component;

import javax.inject.Singleton;

import net.briritec.rxbus.Bus;

import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.analytics.AnalyticsModule;
import ru.mitenia.autometrica.datalayer.api.ChatRestApi;
import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.store.MemoryStorage;
import ru.mitenia.autometrica.di.modules.ApiModule;
import ru.mitenia.autometrica.di.modules.AppModule;
import ru.mitenia.autometrica.di.modules.EventBusModule;
import ru.mitenia.autometrica.di.modules.GCMModule;
import ru.mitenia.autometrica.di.modules.NetworkModule;
import ru.mitenia.autometrica.di.modules.ProvidersModule;
import ru.mitenia.autometrica.di.modules.TrackingModule;
import ru.mitenia.autometrica.domainlayer.providers.AndroidDP;
import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.GcmDP;
import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.providers.SupportDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.presentationlayer.activities.drive.DrivePresenter;
import ru.mitenia.autometrica.presentationlayer.app.App;

@Singleton
@Component(modules = {
        AnalyticsModule.class,
        AppModule.class,
        ApiModule.class,
        EventBusModule.class,
        NetworkModule.class,
        TrackingModule.class,
        GCMModule.class,
        ProvidersModule.class
})
public interface AppComponent {
    // Fills App's @Inject fields from this graph; those fields stay unset until this call runs.
    void inject(App app);

    Context provideContext();
    Analytics provideAnalytics();

    AndroidDP provideAndroidDP();
    GcmDP provideGCMDP();
    Bus provideRxBus();
    RestApi provideApi();
    // The return type decides what is provided, so this method yields the ChatDP binding whatever
    // its name says.
    ChatDP provideChatRestApi();
    DPUtils provideDPUtils();
    TrackingDP provideTrackingDP();
    OtherDP provideOtherDP();
    StatisticDP provideStatisticDP();
    DrivePresenter provideDrivePresenter();
    ChatRestApi provideCharApi();

    // The get and provide prefixes are interchangeable here; only the return types matter to
    // Dagger.
    MemoryStorage getMemoryStorage();
    SessionDP getSessionDataProvider();
    UserDP getUserDP();
    CarsInfoDP getCarsInfoDP();
    SchedulersProvider getSchedulersProvider();
    SupportDP getSupportDPImpe();
}
