/*
 * Binds domain-layer provider interfaces to their data-layer implementations, each marked
 * @Singleton. SessionDP is built from local and memory storage, a TrackingDP and a Context. The
 * user, cars, statistics, support and office providers take RestApi, SessionDP and DPUtils, while
 * ChatDP takes ChatRestApi instead, and DPUtils wraps the event Bus. Constructor argument order
 * differs between implementations, so parameter order must be checked when editing.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;
import android.support.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.briritec.rxbus.Bus;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import ru.mitenia.autometrica.datalayer.api.ChatRestApi;
import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.entity.mappers.OfficeMapper;
import ru.mitenia.autometrica.datalayer.providers.AndroidDPImpl;
import ru.mitenia.autometrica.datalayer.providers.CarsInfoDPImpl;
import ru.mitenia.autometrica.datalayer.providers.ChatDPImpl;
import ru.mitenia.autometrica.datalayer.providers.DpUtilsImpl;
import ru.mitenia.autometrica.datalayer.providers.MainSchedulersProvider;
import ru.mitenia.autometrica.datalayer.providers.SessionDPImpl;
import ru.mitenia.autometrica.datalayer.providers.StatisticDPImpl;
import ru.mitenia.autometrica.datalayer.providers.SupportDPImpe;
import ru.mitenia.autometrica.datalayer.providers.UserDPImpl;
import ru.mitenia.autometrica.datalayer.store.LocalStorage;
import ru.mitenia.autometrica.datalayer.store.LocalStorageImpl;
import ru.mitenia.autometrica.datalayer.store.MemoryStorage;
import ru.mitenia.autometrica.datalayer.store.MemoryStorageImpl;
import ru.mitenia.autometrica.domainlayer.providers.AndroidDP;
import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.domainlayer.providers.SupportDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;

@Singleton
@Module
public class ProvidersModule {


    @Provides
    @Singleton
    SessionDP provideSessionDataProvider(LocalStorage localStorage, MemoryStorage memoryStorage, TrackingDP trackingDP, Context context) {

        // The user, cars, statistics, office, support and chat providers all receive this one
        // SessionDP instance.
        return new SessionDPImpl(localStorage, memoryStorage, trackingDP, context);
    }

    @Provides
    @Singleton
    SchedulersProvider provideSchedulersProvider() {
        // MainSchedulersProvider takes no dependencies, and one instance serves every consumer of
        // SchedulersProvider.
        return new MainSchedulersProvider();
    }

    @Provides
    @Singleton
    @NonNull
    LocalStorage provideLocalStorage(Context context) {
        return new LocalStorageImpl(context);
    }

    @Provides
    @Singleton
    @NonNull
    MemoryStorage provideMemoryStorage() {
        return new MemoryStorageImpl();
    }

    @NonNull
    @Singleton
    @Provides
    UserDP provideUserDP(RestApi restApi,
                         SessionDP sessionDP,
                         DPUtils dpUtils) {
        // UserDPImpl takes SessionDP first and RestApi second, the reverse of this method's
        // parameters.
        return new UserDPImpl(sessionDP, restApi, dpUtils);
    }


    @NonNull
    @Singleton
    @Provides
    CarsInfoDP provideCarsInfoDP(RestApi restApi,
                                 DPUtils dpUtils,
                                 SessionDP sessionDP) {
        return new CarsInfoDPImpl(restApi, dpUtils, sessionDP);
    }

    @Provides
    @Singleton
    @NonNull
    StatisticDP provideStatisticDP(RestApi restApi,
                                   SessionDP sessionDP,
                                   DPUtils dpUtils) {
        return new StatisticDPImpl(restApi, sessionDP, dpUtils);
    }
    @Provides
    @Singleton
    @NonNull
    OtherDP provideOtherDP(RestApi restApi, SessionDP sessionDP, DPUtils dpUtils, OfficeMapper mapper, Context context) {
        // The location provider is built here from the Context rather than injected, so it is not
        // shared through the graph.
        return new OtherDPImpl(restApi, sessionDP, dpUtils, mapper, getReactiveLocationProvider(context));
    }

    /**
     * Creates a new provider per call. It is called only from provideOtherDP, whose result is a
     * singleton.
     */
    private ReactiveLocationProvider getReactiveLocationProvider(Context context) {
        return new ReactiveLocationProvider(context);
    }

    @Provides
    @Singleton
    @NonNull
    SupportDP provideSupportDP(RestApi restApi,
                               SessionDP sessionDP,
                               DPUtils dpUtils) {
        // SupportDPImpe, like UserDPImpl, takes SessionDP before RestApi.
        return new SupportDPImpe(sessionDP, restApi, dpUtils);
    }

    @Provides
    @Singleton
    @NonNull
    DPUtils provideDPUtils(Bus bus) {
        // DpUtilsImpl gets the injected Bus, the same Bus binding that NetworkModule's rest
        // interceptor publishes UserStatus to.
        return new DpUtilsImpl(bus);
    }

    @Provides
    @Singleton
    @NonNull
    ChatDP provideChatRestApi(ChatRestApi restApi,
                               SessionDP sessionDP,
                               DPUtils dpUtils) {
        // ChatDPImpl takes SessionDP, then ChatRestApi, then DPUtils, so it talks to the chat API
        // while sharing the session and utilities of the other providers.
        return new ChatDPImpl(sessionDP, restApi, dpUtils);
    }

    @Provides
    @Singleton
    @NonNull
    AndroidDP provideAndroidDP(Context context) {
        return new AndroidDPImpl(context);
    }
}
