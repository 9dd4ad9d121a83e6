/*
 * Exercises the SDK end to end inside the host app under AppTestRunner. Each test logs in a fresh
 * backend user and hands its virtual device token to the SDK, then drives the simulated Device
 * with GPS fixes, activity results, sensor readings and clock advances. Results are checked on the
 * fake BackendServer, the local database, the status notification and the shadowed system
 * services. Helpers read the status notification, match the latest heartbeat's reason and toggle
 * GPS; record forces a short recording that several tests build on.
 */
package com.pelnorix.v2.sdk.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.pelnorix.android.tracking.R;
import com.pelnorix.v2.sdk.TrackingApi;
import com.pelnorix.v2.sdk.model.database.Database;
import com.pelnorix.v2.sdk.model.database.dao.TrackDao;
import com.pelnorix.v2.sdk.model.database.dao.TrackSamplesDao;
import com.pelnorix.v2.sdk.model.database.models.Track;
import com.pelnorix.v2.sdk.model.database.models.TrackSample;
import com.pelnorix.v2.sdk.model.database.tables.TrackTable;
import com.pelnorix.v2.sdk.services.main.SdkService;
import com.pelnorix.v2.sdk.services.main.tracking.TrackService;
import com.pelnorix.v2.sdk.utils.GpsPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipInputStream;

import backend.BackendServer;
import ru.mitenia.autometrica.Device;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.app.App;

/**
 * The SDK's background work from the program's start: a logged-in user, the device feeding fixes,
 * activity results and sensor readings, the clock advanced.
 */
@RunWith(AppTestRunner.class)
public class SdkBackgroundTest {

    /**
     * Static so that each test in the run gets a distinct login: background1, background2 and so
     * on.
     */
    private static int users;
    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer backend = AppTestRunner.backend();
    private BackendServer.User user;
    private Device device;

    @Before
    public void logIn() {
        // Location and storage permissions are granted before any SDK work starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user = backend.createUser("background" + ++users, "secret");
        device = new Device();
        // The SDK works under the user's virtual device token, the key by which the backend's
        // heartbeats, check-ins and S3 log keys are looked up.
        App.get(app).getAppComponent().provideTrackingDP().setDeviceId(user.virtualDeviceToken);
        // One simulated second lets the SDK react to the new device id before the test body runs.
        device.waitSeconds(1);
    }

    private Notification status() {
        // Reads the SDK's status notification, posted under id 123.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(123);
    }

    private String statusText() {
        return status().extras.getString(Notification.EXTRA_TEXT);
    }

    private boolean lastReason(String reason) {
        // True when the latest heartbeat stored for the device ends with a Reason entry of the
        // given value, so the reason must be the last key-value pair in the body; a missing
        // heartbeat gives "null", which never matches.
        return String.valueOf(backend.heartbeats.get(user.virtualDeviceToken)).endsWith("{\"Key\":\"Reason\",\"Value\":\"" + reason + "\"}]}");
    }

    private void setGps(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        // The broadcast tells receivers about the provider change; settle lets the SDK finish
        // reacting before the caller checks the status.
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        device.settle();
    }

    /** Forced recording of three fixes about 11 m apart; returns the local track. */
    private Track record() {
        TrackingApi.getInstance().startTracking();
        // The third argument grows from 10 to 12; the last value is the 12 checked as 12 * 3.6
        // km/h in the samples test.
        for (int i = 0; i < 3; i++) {
            device.gps(55.75 + i * 0.0001, 37.62, 10f + i);
            device.waitSeconds(1);
        }
        // Takes the first running track, the one just started.
        return new TrackDao(new Database(app)).selectRunningTracks()[0];
    }

    @Test
    public void sdkServiceShowsTheStatusOpensGpsSettingsAndComesBackAfterRestart() throws Exception {
        assertNotNull(device.service(SdkService.class));
        // Before any drive, the status shows the not-working text.
        assertEquals(app.getString(R.string.tracking_notification_is_not_work), statusText());

        setGps(false);
        assertEquals(app.getString(R.string.tracking_notification_gps_disabled), statusText());
        // Tapping the GPS-disabled status starts GpsPermissionActivity, which in turn asks for the
        // location source settings for a result.
        status().contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        Activity gpsPermission = Robolectric.buildActivity(GpsPermissionActivity.class, opened).setup().get();
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(gpsPermission).getNextStartedActivityForResult().intent.getAction());

        // After a kill, a boot broadcast must bring the SDK and its service back.
        device.kill();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        device.settle();
        assertTrue(TrackingApi.getInstance().isInitialized());
        assertNotNull(device.service(SdkService.class));

        device.kill();
        // Without a boot event, the service is expected back after an hour and one second of
        // simulated time.
        device.waitSeconds(3601);
        assertNotNull(device.service(SdkService.class));
    }

    @Test
    public void aDriveIsDetectedRecordedUntilIdleAndBecomesATrip() {
        device.gps(55.75, 37.62, 0f);
        // A stationary fix, then IN_VEHICLE at confidence 90, then five fixes 0.0006 degree (about
        // 67 m) apart every 4 s are expected to start recording.
        device.waitSeconds(6);
        device.activity("IN_VEHICLE", 90);
        device.waitSeconds(11);
        for (int i = 1; i <= 5; i++) {
            device.gps(55.75 + i * 0.0006, 37.62, 15f);
            device.waitSeconds(4);
        }
        assertTrue(TrackingApi.getInstance().isTracking());
        assertNotNull(device.service(TrackService.class));
        assertEquals(app.getString(R.string.tracking_notification_is_work), statusText());

        // Five minutes with no new fixes ends the recording, stops TrackService and yields one
        // trip on the backend.
        device.waitSeconds(5 * 60);
        assertFalse(TrackingApi.getInstance().isTracking());
        assertNull(device.service(TrackService.class));
        assertEquals(app.getString(R.string.tracking_notification_is_not_work), statusText());
        assertEquals(1, backend.tripCount(user.login));
    }

    @Test
    public void leavingTheParkingGeofenceStartsRecording() {
        device.gps(55.75, 37.62, 0f);
        device.waitSeconds(6);
        // The fix is 0.002 degree north of the parking fix, about 222 m, and carries no speed, so
        // the start comes from the distance moved alone.
        device.gps(55.752, 37.62, null);
        assertTrue(TrackingApi.getInstance().isTracking());
    }

    @Test
    public void fixesAndSensorReadingsBecomeSamplesOfTheTrack() {
        // Accelerometer and gyroscope readings set before recording; the samples are expected to
        // keep them unchanged as origin values.
        device.sensors(new float[]{0.5f, 0.25f, 9.75f}, new float[]{0.125f, 0f, 0.0625f});
        Track track = record();

        TrackSample[] samples = new TrackSamplesDao(new Database(app)).selectSamplesByTrackId(track.getTrackId());
        assertEquals(3, samples.length);
        // Numbers start at 1, so the third sample is number 3.
        assertEquals(3, samples[2].getNumber());
        assertEquals(55.7502, samples[2].getLatitude(), 1e-6);
        // The fix speed of 12 is stored in km/h: 12 * 3.6 = 43.2.
        assertEquals(12 * 3.6, samples[2].getSpeedKmh(), 1e-3);
        // Two steps of 0.0001 degree latitude, about 11.1 m each, add about 22.2 m of total
        // distance.
        assertEquals(22.2, samples[2].getTotalMeters() - samples[0].getTotalMeters(), 0.5);
        assertEquals(0.5, samples[2].getAccelerationXOrigin(), 1e-6);
        assertEquals(0.0625, samples[2].getGyroscopeZOrigin(), 1e-6);
        assertEquals(user.virtualDeviceToken, samples[2].getDeviceId());
    }

    @Test
    public void aStoppedTrackIsUploadedMarkedSentAndItsSamplesRemoved() {
        Track track = record();
        // Stopping triggers the upload; settle lets upload and clean-up finish before the checks.
        TrackingApi.getInstance().stopTracking();
        device.settle();

        assertEquals(1, backend.tripCount(user.login));
        Database database = new Database(app);
        // The local track row stays but moves to SENT, while its samples are deleted.
        assertEquals(TrackTable.STATE.SENT.getValue(), new TrackDao(database).selectByTrackId(track.getTrackId()).getState());
        assertEquals(0, new TrackSamplesDao(database).selectSamplesByTrackId(track.getTrackId()).length);
    }

    @Test
    public void checkInsPassTheDistanceAndTimeFilter() {
        // The first fix after the start counts as the first check-in, from which the distances in
        // the comments below are measured.
        TrackingApi.getInstance().startTracking();
        device.gps(55.75, 37.62, 10f);
        device.waitSeconds(10);
        device.gps(55.751, 37.62, 10f);     // 111 m away, 10 s later: too soon
        device.waitSeconds(25);
        device.gps(55.7503, 37.62, 10f);    // 35 s later, 33 m from the last check-in: too near
        device.waitSeconds(5);
        device.gps(55.7506, 37.62, 10f);    // 40 s later, 67 m away
        // Only the 55.7506 fix passes both checks, so its latitude must appear in what the backend
        // received.
        assertTrue(String.valueOf(backend.checkins.get(user.virtualDeviceToken)).contains("\"Latitude\":55.7506,"));
    }

    @Test
    public void heartbeatsFollowEventsAndTheirReplyFlagsAreObeyed() {
        // Logging in during setup already sent a heartbeat with reason Log in.
        assertTrue(lastReason("Log in"));
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        device.settle();
        assertTrue(lastReason("Wi-Fi access lost"));
        setGps(false);
        assertTrue(lastReason("GPS access lost"));
        setGps(true);
        TrackingApi.getInstance().startTracking();
        device.settle();
        assertTrue(lastReason("Track start"));
        TrackingApi.getInstance().stopTracking();
        device.settle();
        assertTrue(lastReason("Track end"));
        // With no events, a Regular heartbeat follows after 30 minutes and one second.
        device.waitSeconds(30 * 60 + 1);
        assertTrue(lastReason("Regular"));

        // The backend's next heartbeat reply carries tracking off; the power broadcast triggers
        // that heartbeat, and the SDK obeys by showing the tracking-disabled status.
        backend.setTrackingStatus(user.login, "off");
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        device.settle();
        assertTrue(lastReason("Charging start"));
        assertEquals(app.getString(R.string.tracking_notification_tracking_disabled), statusText());
        // Clearing the device id counts as logging out and sends a final heartbeat.
        TrackingApi.getInstance().clearDeviceID();
        device.settle();
        assertTrue(lastReason("Log out"));
    }

    @Test
    public void logsAreZippedAndPutToS3OnTrackStopAndEverySixHours() throws IOException {
        record();
        TrackingApi.getInstance().stopTracking();
        device.settle();

        // Log uploads land in the logs bucket under a folder named by the device token.
        Map.Entry<String, byte[]> put = backend.s3Objects.entrySet().stream()
                .filter(e -> e.getKey().startsWith("example-logs-bucket/android_logs/" + user.virtualDeviceToken + "/")).findFirst().get();
        assertTrue(put.getKey().endsWith(".zip"));
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(put.getValue()))) {
            // The archive's first entry is a text log.
            assertTrue(zip.getNextEntry().getName().endsWith(".txt"));
        }
        // A repeating alarm of 6 hours, 21,600,000 ms, schedules the periodic log upload.
        assertTrue(shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().stream()
                .anyMatch(alarm -> alarm.getIntervalMs() == 6 * 3600 * 1000L));
    }
}
