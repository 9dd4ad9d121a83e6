package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.TrackUploads;
import ru.mitenia.autometrica.presentationlayer.app.App;

/**
 * Test helpers: a logged-in session without the login screen, and tracks uploaded to the backend
 * as the SDK uploads them (track.json zipped, with the user's device token).
 */
public final class TripUploads {

    private TripUploads() {
    }

    public static void logIn(BackendServer.User user) {
        AppComponent app = App.get(RuntimeEnvironment.getApplication()).getAppComponent();
        SessionDP session = app.getSessionDataProvider();
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
        app.provideTrackingDP().setDeviceId(user.virtualDeviceToken);
    }

    /**
     * Uploads a track of one minute per point; each point is {latitude, longitude, speed km/h,
     * total metres, acceleration}.
     */
    public static void upload(BackendServer.User user, long uniqueId, Date start, double[]... points) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        StringBuilder json = new StringBuilder("{\"Track\":{\"uniqueId\":").append(uniqueId).append(",\"Points\":[");
        for (int i = 0; i < points.length; i++) {
            double[] p = points[i];
            if (i > 0) json.append(',');
            json.append(String.format(Locale.US, "{\"Number\":%d,\"Latitude\":%f,\"Longitude\":%f,\"Speed\":%f,"
                            + "\"TotalMeters\":%f,\"Acceleration\":%f,\"PointDate\":\"%s\"}", i, p[0], p[1], p[2], p[3], p[4],
                    format.format(new Date(start.getTime() + i * 60_000L))));
        }
        json.append("]}}");
        TrackUploads.send(user, json.toString());
    }
}
