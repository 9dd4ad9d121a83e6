/*
 * Runs the track upload pass against a local HTTP server whose JSON body decides the outcome, then
 * reads back the track's stored state. The test points the SDK at the server through a system
 * property, builds the queue on a context whose preferences files are renamed, and restores the
 * property and stops the server whatever happens. Because one track goes through several passes,
 * each step depends on the state left by the step before.
 */
package com.pelnorix.v2.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Looper;

import com.pelnorix.v2.sdk.model.database.Database;
import com.pelnorix.v2.sdk.model.database.dao.TrackDao;
import com.pelnorix.v2.sdk.model.database.dao.TrackSamplesDao;
import com.pelnorix.v2.sdk.model.database.models.Track;
import com.pelnorix.v2.sdk.model.database.models.TrackSample;
import com.pelnorix.v2.sdk.model.database.tables.TrackTable;
import com.pelnorix.v2.sdk.model.prefs.SdkSettings;
import com.pelnorix.v2.sdk.server.rest.RestApi;
import com.pelnorix.v2.sdk.utils.HandlerUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The upload pass over stopped tracks: the server's error code 500 marks a track failed for good,
 * any other error leaves it for the next pass, success marks it sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TrackUploadTest {

    /**
     * The JSON body the server returns next, written with single quotes for readability and
     * converted in pass.
     */
    private String reply;

    /** The SDK's settings in a preferences file of their own, apart from the SDK the app starts. */
    private final Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
        @Override
        public SharedPreferences getSharedPreferences(String name, int mode) {
            // Appends ".upload" to every preferences file name, so these settings never mix with
            // those of the SDK the app starts.
            return super.getSharedPreferences(name + ".upload", mode);
        }
    };

    private int pass(SdkHandlerQueue queue, Track track) {
        // Turns the single quotes into double quotes so the body is valid JSON.
        reply = reply.replace("'", "\"");
        queue.putQueueSendTracks();
        for (int i = 0; i < 2; i++) {
            // Idles every looper twice, so work that one looper posts to another during the first
            // round is also run before the state is read.
            for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
        }
        // Reads the track again from the database, because the upload pass updates the stored row,
        // not the Track object passed in.
        return new TrackDao(queue.getDatabase()).selectByTrackId(track.getTrackId()).getState();
    }

    @Test
    public void errorCode500MarksTheTrackFailedOtherErrorsLeaveItForTheNextPass() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the URL
        // is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/incoming/upload_compressed_track/v2", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The HTTP status is always 200; the success or error code sits only inside the JSON
            // body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Saved so the finally block can put back, or clear, whatever value was there before.
        String previous = System.getProperty("autometrica.server");
        System.setProperty("autometrica.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            SdkSettings settings = new SdkSettings(context);
            settings.setDeviceId("device-1");
            settings.setSdkEnable(true);
            Database database = new Database(context);
            SdkHandlerQueue queue = new SdkHandlerQueue(context, HandlerUtils.INSTANCE.createLooper("Sdk looper"), settings, database,
                    new RestApi(context));
            // The track has to be stored before the first pass so that pass has a stopped track to
            // send.
            Track track = track(database, 501);

            // Code 400 leaves the track STOPPED, so the next pass tries it again.
            reply = "{'Error':{'Code':400,'Message':'Bad track'}}";
            assertEquals(TrackTable.STATE.STOPPED.getValue(), pass(queue, track));
            // Code 500 marks the same track FAILED_TO_SEND.
            reply = "{'Error':{'Code':500,'Message':'Server error'}}";
            assertEquals(TrackTable.STATE.FAILED_TO_SEND.getValue(), pass(queue, track));
            // Even with a success reply, the failed track is not sent again and keeps
            // FAILED_TO_SEND.
            reply = "{'Result':{'Code':200}}";
            assertEquals(TrackTable.STATE.FAILED_TO_SEND.getValue(), pass(queue, track));
            // A new stopped track, sent with the same success reply, becomes SENT.
            assertEquals(TrackTable.STATE.SENT.getValue(), pass(queue, track(database, 502)));
        } finally {
            if (previous == null) System.clearProperty("autometrica.server");
            else System.setProperty("autometrica.server", previous);
            server.stop(0);
        }
    }

    private static Track track(Database database, int trackId) {
        // The track's time is in milliseconds while the sample's timestamp is in seconds, matching
        // the two store fields.
        Track track = new Track(0, trackId, TrackTable.STATE.STOPPED.getValue(), 1_700_000_000_000L);
        new TrackDao(database).insert(track);
        TrackSample sample = new TrackSample();
        // The sample is tied to the track through its unique id, which equals the track id, and
        // carries the same device id as the settings.
        sample.setUniqueId(trackId);
        sample.setNumber(1);
        sample.setTimestamp(1_700_000_000L);
        sample.setDeviceId("device-1");
        new TrackSamplesDao(database).insertSample(sample);
        return track;
    }
}
