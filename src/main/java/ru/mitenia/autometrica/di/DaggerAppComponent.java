/*
 * Builds and holds the application's object graph. Builder collects the module instances, build()
 * fills in defaults and calls the private constructor, and initialize() wires one Provider per
 * binding so that later providers receive earlier ones as dependencies. No object is created
 * during wiring: each one is built on the first get() of its provider, which pulls its
 * dependencies through the same providers. DoubleCheck-wrapped providers return one shared
 * instance for the life of this component, while the GCM and DrivePresenter providers build a new
 * object per request. The accessors and inject(App) only read the provider fields, so they rely on
 * initialize() having run in the constructor.
 */
package ru.mitenia.autometrica.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.briritec.rxbus.Bus;

import okhttp3.OkHttpClient;

import ru.mitenia.autometrica.datalayer.analytics.AmplitudeAnalytics;
import ru.mitenia.autometrica.datalayer.analytics.Analytics;
import ru.mitenia.autometrica.datalayer.analytics.AnalyticsModule;
import ru.mitenia.autometrica.datalayer.analytics.AnalyticsModule_ProvideAmplitudeFactory;
import ru.mitenia.autometrica.datalayer.analytics.AnalyticsModule_ProvideAnalyticsFactory;
import ru.mitenia.autometrica.datalayer.api.ChatRestApi;
import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.entity.mappers.OfficeMapper_Factory;
import ru.mitenia.autometrica.datalayer.store.LocalStorage;
import ru.mitenia.autometrica.datalayer.store.MemoryStorage;
import ru.mitenia.autometrica.di.modules.ApiModule;
import ru.mitenia.autometrica.di.modules.ApiModule_ProvideApiFactory;
import ru.mitenia.autometrica.di.modules.ApiModule_ProvideCharApiFactory;
import ru.mitenia.autometrica.di.modules.ApiModule_ProvideGsonFactory;
import ru.mitenia.autometrica.di.modules.AppModule;
import ru.mitenia.autometrica.di.modules.AppModule_ProvideContextFactory;
import ru.mitenia.autometrica.di.modules.EventBusModule;
import ru.mitenia.autometrica.di.modules.EventBusModule_ProvideRxBusFactory;
import ru.mitenia.autometrica.di.modules.GCMModule;
import ru.mitenia.autometrica.di.modules.GCMModule_ProvideGcmFactory;
import ru.mitenia.autometrica.di.modules.GCMModule_ProvideGcmManagerFactory;
import ru.mitenia.autometrica.di.modules.NetworkModule;
import ru.mitenia.autometrica.di.modules.NetworkModule_ProvideOkHttpChatClientFactory;
import ru.mitenia.autometrica.di.modules.NetworkModule_ProvideOkHttpRestClientFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideAndroidDPFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideCarsInfoDPFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideChatRestApiFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideDPUtilsFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideLocalStorageFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideMemoryStorageFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideOtherDPFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideSchedulersProviderFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideSessionDataProviderFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideStatisticDPFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideSupportDPFactory;
import ru.mitenia.autometrica.di.modules.ProvidersModule_ProvideUserDPFactory;
import ru.mitenia.autometrica.di.modules.TrackingModule;
import ru.mitenia.autometrica.di.modules.TrackingModule_ProvideTrackingDPFactory;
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
import ru.mitenia.autometrica.presentationlayer.activities.drive.DrivePresenter_Factory;
import ru.mitenia.autometrica.presentationlayer.activities.drive.DrivePresenter_MembersInjector;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.app.App_MembersInjector;
import ru.mitenia.autometrica.presentationlayer.gcm.GcmManager;

/**
 * Implements AppComponent by delegating each accessor to a provider field. All of these fields are
 * assigned once, in initialize(), and never reassigned afterwards.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Scoped through DoubleCheck in initialize(), so every get() during the component's lifetime
     * returns the same MemoryStorage, which TrackingDP and SessionDP share.
     */
    private Provider<MemoryStorage> provideMemoryStorageProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LocalStorage> provideLocalStorageProvider;

    private Provider<Bus> provideRxBusProvider;

    private Provider<DPUtils> provideDPUtilsProvider;

    private Provider<TrackingDP> provideTrackingDPProvider;

    private Provider<SessionDP> provideSessionDataProvider;

    private Provider<SchedulersProvider> provideSchedulersProvider;

    /**
     * The REST and chat clients are two separate OkHttpClient bindings. Each is its own
     * DoubleCheck singleton, and both are built from the same Bus and Context.
     */
    private Provider<OkHttpClient> provideOkHttpRestClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<RestApi> provideApiProvider;

    private Provider<UserDP> provideUserDPProvider;

    private Provider<OtherDP> provideOtherDPProvider;

    private Provider<OkHttpClient> provideOkHttpChatClientProvider;

    private Provider<ChatRestApi> provideCharApiProvider;

    /**
     * Holds the ChatDP binding, which is built on the ChatRestApi from provideCharApiProvider.
     */
    private Provider<ChatDP> provideChatRestApiProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() runs the module factory again and this component
     * never caches a GcmManager. The same holds for provideGcmProvider below.
     */
    private Provider<GcmManager> provideGcmManagerProvider;

    private Provider<GcmDP> provideGcmProvider;

    private Provider<CarsInfoDP> provideCarsInfoDPProvider;

    private Provider<SupportDP> provideSupportDPProvider;

    private Provider<StatisticDP> provideStatisticDPProvider;

    private Provider<AndroidDP> provideAndroidDPProvider;

    private Provider<AmplitudeAnalytics> provideAmplitudeProvider;

    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Sets DrivePresenter's injected members, here the Analytics instance, after the factory has
     * constructed the presenter.
     */
    private MembersInjector<DrivePresenter> drivePresenterMembersInjector;

    /**
     * Unscoped: each provideDrivePresenter() call yields a new presenter, while its dependencies
     * remain the shared scoped instances.
     */
    private Provider<DrivePresenter> drivePresenterProvider;

    private MembersInjector<App> appMembersInjector;

    /**
     * Runs all wiring before the instance is returned from build(), so no accessor can see a null
     * provider field.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for creating the component. appModule must be supplied before build(), or
     * build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments matters. Each factory captures the provider objects passed to it at
     * create() time, so a field must be assigned before any later statement passes it along. A
     * field read too early is still null, and that null would be captured in its place. Reordering
     * is safe only if every dependency stays above its users.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // DoubleCheck.provider memoizes the first result of the wrapped factory with
        // double-checked locking, giving one instance per component.
        this.provideMemoryStorageProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideMemoryStorageFactory.create(builder.providersModule));

        this.provideContextProvider =
                DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

        // LocalStorage needs the Context binding, so provideContextProvider must be assigned above
        // this line.
        this.provideLocalStorageProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideLocalStorageFactory.create(
                                builder.providersModule, provideContextProvider));

        // The Bus is a scoped singleton shared by DPUtils, both HTTP clients and DrivePresenter,
        // so they all exchange events through one bus.
        this.provideRxBusProvider =
                DoubleCheck.provider(EventBusModule_ProvideRxBusFactory.create(builder.eventBusModule));

        this.provideDPUtilsProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideDPUtilsFactory.create(
                                builder.providersModule, provideRxBusProvider));

        // TrackingDP depends on Context, MemoryStorage and DPUtils. DPUtils in turn needs the Bus,
        // which is why the Bus and DPUtils providers precede this one.
        this.provideTrackingDPProvider =
                DoubleCheck.provider(
                        TrackingModule_ProvideTrackingDPFactory.create(
                                builder.trackingModule,
                                provideContextProvider,
                                provideMemoryStorageProvider,
                                provideDPUtilsProvider));

        // SessionDP combines both storages, TrackingDP and Context. It is then passed to the
        // UserDP, OtherDP, ChatDP, CarsInfoDP, SupportDP and StatisticDP providers below, so all
        // six share one session.
        this.provideSessionDataProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideSessionDataProviderFactory.create(
                                builder.providersModule,
                                provideLocalStorageProvider,
                                provideMemoryStorageProvider,
                                provideTrackingDPProvider,
                                provideContextProvider));

        this.provideSchedulersProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideSchedulersProviderFactory.create(
                                builder.providersModule));

        // The REST client factory receives the Bus and Context providers rather than instances, so
        // neither is built until the client itself is first requested.
        this.provideOkHttpRestClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpRestClientFactory.create(
                                builder.networkModule, provideRxBusProvider, provideContextProvider));

        // A single Gson is shared by both the REST and chat API bindings.
        this.provideGsonProvider =
                DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

        this.provideApiProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideApiFactory.create(
                                builder.apiModule, provideOkHttpRestClientProvider, provideGsonProvider));

        // For example, the first getUserDP() call asks for RestApi, SessionDP and DPUtils. RestApi
        // in turn pulls the REST OkHttpClient and Gson, and SessionDP pulls both storages,
        // TrackingDP and Context. Each of these is created once and reused by every later call.
        this.provideUserDPProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideUserDPFactory.create(
                                builder.providersModule,
                                provideApiProvider,
                                provideSessionDataProvider,
                                provideDPUtilsProvider));

        // OfficeMapper_Factory.create() is passed unwrapped, so OtherDP's factory receives an
        // unscoped mapper provider rather than a shared instance.
        this.provideOtherDPProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideOtherDPFactory.create(
                                builder.providersModule,
                                provideApiProvider,
                                provideSessionDataProvider,
                                provideDPUtilsProvider,
                                OfficeMapper_Factory.create(),
                                provideContextProvider));

        this.provideOkHttpChatClientProvider =
                DoubleCheck.provider(
                        NetworkModule_ProvideOkHttpChatClientFactory.create(
                                builder.networkModule, provideRxBusProvider, provideContextProvider));

        // Mirrors provideApiProvider but uses the chat OkHttpClient, so the chat API and the REST
        // API never share a client.
        this.provideCharApiProvider =
                DoubleCheck.provider(
                        ApiModule_ProvideCharApiFactory.create(
                                builder.apiModule, provideOkHttpChatClientProvider, provideGsonProvider));

        // ChatDP wraps the chat API together with the shared session and DPUtils, in the same
        // pattern as UserDP.
        this.provideChatRestApiProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideChatRestApiFactory.create(
                                builder.providersModule,
                                provideCharApiProvider,
                                provideSessionDataProvider,
                                provideDPUtilsProvider));

        // Neither GCM binding is scoped. provideGcmProvider receives this unscoped manager
        // provider, so each GcmDP it builds triggers another call to the manager factory.
        this.provideGcmManagerProvider = GCMModule_ProvideGcmManagerFactory.create(builder.gCMModule);

        this.provideGcmProvider =
                GCMModule_ProvideGcmFactory.create(
                        builder.gCMModule, provideGcmManagerProvider, provideContextProvider);

        // CarsInfoDP, SupportDP and StatisticDP are each built from the shared RestApi, SessionDP
        // and DPUtils. The argument order differs between factories and must match each factory's
        // create() signature.
        this.provideCarsInfoDPProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideCarsInfoDPFactory.create(
                                builder.providersModule, provideApiProvider, provideDPUtilsProvider, provideSessionDataProvider));

        this.provideSupportDPProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideSupportDPFactory.create(
                                builder.providersModule, provideApiProvider, provideSessionDataProvider, provideDPUtilsProvider));

        this.provideStatisticDPProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideStatisticDPFactory.create(
                                builder.providersModule, provideApiProvider, provideSessionDataProvider, provideDPUtilsProvider));

        this.provideAndroidDPProvider =
                DoubleCheck.provider(
                        ProvidersModule_ProvideAndroidDPFactory.create(builder.providersModule, provideContextProvider));

        // Both analytics bindings are scoped, so the one Analytics instance is built from the one
        // AmplitudeAnalytics.
        this.provideAmplitudeProvider =
                DoubleCheck.provider(AnalyticsModule_ProvideAmplitudeFactory.create(builder.analyticsModule));

        this.provideAnalyticsProvider =
                DoubleCheck.provider(
                        AnalyticsModule_ProvideAnalyticsFactory.create(
                                builder.analyticsModule, provideAmplitudeProvider));

        // Must exist before DrivePresenter_Factory.create, which captures it to inject Analytics
        // into each presenter it constructs.
        this.drivePresenterMembersInjector =
                DrivePresenter_MembersInjector.create(provideAnalyticsProvider);

        // Constructor dependencies come from scoped providers, so every new presenter shares the
        // same schedulers, TrackingDP, AndroidDP, Bus and Context.
        this.drivePresenterProvider =
                DrivePresenter_Factory.create(
                        drivePresenterMembersInjector,
                        provideSchedulersProvider,
                        provideTrackingDPProvider,
                        provideAndroidDPProvider,
                        provideRxBusProvider,
                        provideContextProvider);

        // App receives the same scoped TrackingDP that provideTrackingDP() returns.
        this.appMembersInjector = App_MembersInjector.create(provideTrackingDPProvider);
    }

    @Override
    public MemoryStorage getMemoryStorage() {
        // Each accessor just calls get() on its provider. Repeated calls return the same object
        // for DoubleCheck-wrapped bindings and build a new one for the others.
        return provideMemoryStorageProvider.get();
    }

    @Override
    public SessionDP getSessionDataProvider() {
        return provideSessionDataProvider.get();
    }

    @Override
    public SchedulersProvider getSchedulersProvider() {
        return provideSchedulersProvider.get();
    }

    @Override
    public UserDP getUserDP() {
        return provideUserDPProvider.get();
    }

    @Override
    public OtherDP provideOtherDP() {
        return provideOtherDPProvider.get();
    }

    @Override
    public ChatDP provideChatRestApi() {
        return provideChatRestApiProvider.get();
    }

    @Override
    public TrackingDP provideTrackingDP() {
        return provideTrackingDPProvider.get();
    }

    @Override
    public GcmDP provideGCMDP() {
        // Returns a new GcmDP on each call, because neither the GCM provider nor its manager
        // provider is scoped.
        return provideGcmProvider.get();
    }

    @Override
    public CarsInfoDP getCarsInfoDP() {
        return provideCarsInfoDPProvider.get();
    }

    @Override
    public SupportDP getSupportDPImpe() {
        return provideSupportDPProvider.get();
    }

    @Override
    public StatisticDP provideStatisticDP() {
        return provideStatisticDPProvider.get();
    }

    @Override
    public AndroidDP provideAndroidDP() {
        return provideAndroidDPProvider.get();
    }

    @Override
    public RestApi provideApi() {
        return provideApiProvider.get();
    }

    @Override
    public ChatRestApi provideCharApi() {
        return provideCharApiProvider.get();
    }

    @Override
    public DPUtils provideDPUtils() {
        return provideDPUtilsProvider.get();
    }

    @Override
    public Context provideContext() {
        return provideContextProvider.get();
    }

    @Override
    public Bus provideRxBus() {
        return provideRxBusProvider.get();
    }

    @Override
    public DrivePresenter provideDrivePresenter() {
        // Creates a new presenter on each call, so a caller that needs one presenter across uses
        // must keep its own reference.
        return drivePresenterProvider.get();
    }

    @Override
    public Analytics provideAnalytics() {
        return provideAnalyticsProvider.get();
    }

    @Override
    public void inject(App app) {
        // Fills App's injected fields in place. Those fields stay unset until this method runs on
        // the given App.
        appMembersInjector.injectMembers(app);
    }

    /**
     * Collects module instances. Each setter rejects null through Preconditions.checkNotNull and
     * returns this for chaining, and calling a setter again replaces the earlier module.
     */
    public static final class Builder {
        private AppModule appModule;

        private ProvidersModule providersModule;

        private EventBusModule eventBusModule;

        private TrackingModule trackingModule;

        private NetworkModule networkModule;

        private ApiModule apiModule;

        private GCMModule gCMModule;

        private AnalyticsModule analyticsModule;

        private Builder() {
        }

        /**
         * AppModule is the only module without a default; if it is missing, build() throws
         * IllegalStateException. Any other missing module is replaced by a new instance stored
         * back into the builder. A second build() therefore reuses those same module objects while
         * still creating a fresh component with its own singletons.
         */
        public AppComponent build() {
            if (providersModule == null) {
                this.providersModule = new ProvidersModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (eventBusModule == null) {
                this.eventBusModule = new EventBusModule();
            }
            if (trackingModule == null) {
                this.trackingModule = new TrackingModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (gCMModule == null) {
                this.gCMModule = new GCMModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            // Module fields are read only inside initialize(), so they must all be non-null by
            // this point, which the checks above guarantee.
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module
            // fails here rather than later inside build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder providersModule(ProvidersModule providersModule) {
            // An explicitly set ProvidersModule takes the place of the default that build() would
            // otherwise create. The same holds for the setters below.
            this.providersModule = Preconditions.checkNotNull(providersModule);
            return this;
        }

        public Builder eventBusModule(EventBusModule eventBusModule) {
            this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
            return this;
        }

        public Builder trackingModule(TrackingModule trackingModule) {
            this.trackingModule = Preconditions.checkNotNull(trackingModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder gCMModule(GCMModule gCMModule) {
            this.gCMModule = Preconditions.checkNotNull(gCMModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }
    }
}
