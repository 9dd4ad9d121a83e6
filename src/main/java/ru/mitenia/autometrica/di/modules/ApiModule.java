/*
 * Supplies one Gson and two Retrofit API interfaces for injection. getBuild combines a named
 * OkHttpClient, that Gson and a base URL: the "rest" client backs RestApi and the "chat" client
 * backs ChatRestApi. Each base URL comes from the system property autometrica.server, or from a
 * per-API default when it is unset.
 */
package ru.mitenia.autometrica.di.modules;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.mitenia.autometrica.datalayer.api.ChatRestApi;
import ru.mitenia.autometrica.datalayer.api.RestApi;

@Module
public class ApiModule {
    /**
     * Pattern Gson applies to Date fields in both directions: the date, a literal T, the time with
     * milliseconds, then a numeric zone offset.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    @Provides
    @Singleton
    @NonNull
    public Gson provideGson() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat(DATE_FORMAT);
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    @NonNull
    public RestApi provideApi(@Named("rest") @NonNull OkHttpClient httpClient, @NonNull Gson gson) {
        // When autometrica.server is set, this API and the chat API both take that same base URL.
        return getBuild(httpClient, gson,
                System.getProperty("autometrica.server", "https://api.telematics.example/services/DriveNew/MobileService/api/"))
                .create(RestApi.class);
    }

    @Provides
    @Singleton
    @NonNull
    public ChatRestApi provideCharApi(@Named("chat") @NonNull OkHttpClient httpClient, @NonNull Gson gson) {
        return getBuild(httpClient, gson, System.getProperty("autometrica.server", "https://api.telematics.example/shc/")).create(ChatRestApi.class);
    }

    @NonNull
    protected Retrofit getBuild(@NonNull OkHttpClient httpClient, @NonNull Gson gson, String baseUrl) {
        // Setting validateEagerly to false defers checking of the interface's annotated methods
        // from create() to their first call. The Gson converter maps bodies and the RxJava adapter
        // lets methods return Observables.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .validateEagerly(false);
        return builder.build();
    }

}
