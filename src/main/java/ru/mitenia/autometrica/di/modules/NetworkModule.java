/*
 * Builds the "rest" and "chat" OkHttpClients, which differ only in whether their network
 * interceptor reads the Tracking response header. Each client adds the logging interceptor if one
 * exists, then a network interceptor that sets AppVersion and Accept-Language on every request,
 * and uses one-minute connect, read and write timeouts. For rest responses, the Tracking header is
 * turned into a UserStatus and, when that is not null, published on the Bus under
 * USER_STATUS_QUEUE.
 */
package ru.mitenia.autometrica.di.modules;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import net.briritec.rxbus.Bus;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

@Module
public class NetworkModule {

    /**
     * Sent as the AppVersion header on every request from both clients.
     */
    public static final String APP_VERSION = "0";


    @Provides
    @Named("rest")
    @Singleton
    @NonNull
    public OkHttpClient provideOkHttpRestClient(Bus bus, Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Interceptor loggingInterceptor = provideHttpLoggingInterceptor();

        // provideHttpLoggingInterceptor returns null, so no application interceptor is added here.
        if (loggingInterceptor != null) {
            builder.addInterceptor(loggingInterceptor);
        }
        // true turns on Tracking-header handling for every response this client receives.
        builder.addNetworkInterceptor(provideOkHttpNetworkInterceptors(bus, context, true));
        int TIMEOUT_IN_MINUTES = 1;
        builder.connectTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES);
        builder.readTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES);
        builder.writeTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES);

        return builder.build();
    }

    @Provides
    @Named("chat")
    @Singleton
    @NonNull
    public OkHttpClient provideOkHttpChatClient(Bus bus, Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        Interceptor loggingInterceptor = provideHttpLoggingInterceptor();

        if (loggingInterceptor != null) {
            builder.addInterceptor(loggingInterceptor);
        }
        // false skips Tracking-header handling, so this client only adds the request headers and
        // never publishes to the bus.
        builder.addNetworkInterceptor(provideOkHttpNetworkInterceptors(bus, context, false));
        int TIMEOUT_IN_MINUTES = 1;
        builder.connectTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES);
        builder.readTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES);
        builder.writeTimeout(TIMEOUT_IN_MINUTES, TimeUnit.MINUTES);

        return builder.build();
    }

    private Interceptor provideOkHttpNetworkInterceptors(Bus bus, Context context, boolean isRestRequest) {
        return chain -> {
            Request original = chain.request();
            // header() replaces any existing value rather than adding a second one. The language
            // comes from the lang_server string resource, so it follows the resource set Android
            // picks for the device locale.
            Request newRequest = original.newBuilder()
                    .header("AppVersion", APP_VERSION)
                    .header("Accept-Language", context.getString(R.string.lang_server))
                    .build();

            Response response = chain.proceed(newRequest);

            Headers headers = response.headers();
            if (isRestRequest) {
                // Any result of UserStatus.from, null included, is logged, but only a non-null
                // status is published.
                UserStatus status = UserStatus.from(headers.get("Tracking"));
                Log.d("TAG", "Header Tracking Status = " + status);
                if (status != null)
                    bus.publish(QueriesBus.USER_STATUS_QUEUE, status);
            }
            return response;
        };
    }

    // No logging interceptor is used
    private Interceptor provideHttpLoggingInterceptor() {
        return null;
    }

}
