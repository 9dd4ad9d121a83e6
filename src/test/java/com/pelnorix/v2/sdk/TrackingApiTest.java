/*
 * Drives the SDK through the app's TrackingDP and TrackingApi as the app would, with Robolectric
 * standing in for the system. await is the loop that lets asynchronous work finish: it idles the
 * main looper, starts SdkService for every start request and records every service started or
 * stopped. The tests log in, enable or disable the SDK, record trips in its database and then
 * check heartbeats, services, alarms, uploads, statistics and error reports. Most checks wait
 * through await because results arrive on other threads or later looper turns.
 */
package com.pelnorix.v2.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelnorix.v2.sdk.model.database.Database;
import com.pelnorix.v2.sdk.model.database.dao.TrackDao;
import com.pelnorix.v2.sdk.model.database.dao.TrackSamplesDao;
import com.pelnorix.v2.sdk.model.database.models.TrackSample;
import com.pelnorix.v2.sdk.model.prefs.SdkSettings;
import com.pelnorix.v2.sdk.server.model.Locale;
import com.pelnorix.v2.sdk.server.model.StatisticPeriod;
import com.pelnorix.v2.sdk.server.model.sdk.DashboardInfo;
import com.pelnorix.v2.sdk.server.model.sdk.DrivingDetails;
import com.pelnorix.v2.sdk.server.model.sdk.DrivingTimeDetails;
import com.pelnorix.v2.sdk.server.model.sdk.MileageDetails;
import com.pelnorix.v2.sdk.server.model.sdk.PhoneDetails;
import com.pelnorix.v2.sdk.server.model.sdk.SpeedDetails;
import com.pelnorix.v2.sdk.server.model.sdk.Track;
import com.pelnorix.v2.sdk.server.model.sdk.TrackDetails;
import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary;
import com.pelnorix.v2.sdk.server.rest.TrackingApiException;
import com.pelnorix.v2.sdk.services.main.SdkService;
import com.pelnorix.v2.sdk.services.receivers.KeepSdkAliveReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.app.App;
import rx.observers.TestSubscriber;

/**
 * The SDK's public calls as the app makes them (TrackingApi and the app's TrackingDP) against the
 * stand-in backend. App starts the SDK; each test restarts it on its own application.
 */
@RunWith(AppTestRunner.class)
public class TrackingApiTest {

    private Application app;
    private TrackingDP tracking;
    /**
     * Built on the first SdkService start request and reused for the later ones, so one service
     * instance takes every command.
     */
    private ServiceController<SdkService> sdkService;
    /**
     * Entries read "start " or "stop " followed by the component's short class name; the
     * assertions compare them with SdkService.class.getName().
     */
    private final List<String> services = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Gives the device a fixed ANDROID_ID before each test so the SDK sees a known device.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3");
        tracking = App.get(app).getAppComponent().provideTrackingDP();
    }

    /** Runs the main thread and the SdkService commands (the host's part) until the condition holds. */
    private void await(BooleanSupplier condition) {
        // At most 500 rounds with a 20 ms pause each, so about 10 s of waiting before the final
        // assert fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
                services.add("start " + intent.getComponent().getShortClassName());
                // Only SdkService requests are run; other started services, such as TrackService,
                // are just recorded.
                if (!intent.getComponent().getClassName().equals(SdkService.class.getName())) continue;
                if (sdkService == null) sdkService = Robolectric.buildService(SdkService.class, intent).create();
                // Each start request is delivered to the same service instance.
                sdkService.withIntent(intent).startCommand(0, 1);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; )
                services.add("stop " + intent.getComponent().getShortClassName());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test when the condition is still false after the last round.
        assertTrue(condition.getAsBoolean());
    }

    private String lastHeartbeat(String token) {
        Object heartbeat = AppTestRunner.backend().heartbeats.get(token);
        // An empty string when no heartbeat was stored for the token, so the contains checks
        // simply stay false.
        return heartbeat == null ? "" : heartbeat.toString();
    }

    private boolean keepAliveAlarm() {
        // Looks through the scheduled alarms for one whose PendingIntent targets
        // KeepSdkAliveReceiver; alarms without a PendingIntent are skipped.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if (alarm.operation != null && KeepSdkAliveReceiver.class.getName().equals(
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) return true;
        return false;
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    private void grantAll() {
        // The four permissions whose absence the enable test's error message lists.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in as the app does after its own login: the device token goes to the SDK, which is enabled. */
    private BackendServer.User login(String name) {
        grantAll();
        BackendServer.User user = AppTestRunner.backend().createUser(name, "pw");
        tracking.setDeviceId(user.virtualDeviceToken);
        // The login counts as finished only when the backend has a heartbeat containing "Log in"
        // for this token.
        await(() -> lastHeartbeat(user.virtualDeviceToken).contains("Log in"));
        return user;
    }

    /** A stopped 2 km trip of three fixes (50, 70, 90 km/h) today, in the SDK's store as the recorder leaves it. */
    private void recordTrip(long uniqueId) {
        Database database = new Database(app);
        // 00:10 today in local time, in epoch seconds.
        long start = LocalDate.now().atTime(0, 10).atZone(ZoneId.systemDefault()).toEpochSecond();
        // The track row takes its start time in milliseconds, hence start times 1000.
        new TrackDao(database).insert(new com.pelnorix.v2.sdk.model.database.models.Track(0, (int) uniqueId, 2, start * 1000));
        for (int n = 0; n < 3; n++) {
            TrackSample s = new TrackSample();
            s.setUniqueId(uniqueId);
            s.setNumber(n);
            // Fixes 120 s apart: 0, 120 and 240 s after the start, so the trip lasts 240 s.
            s.setTimestamp(start + n * 120);
            s.setLatitude(55.75 + n * 0.008);
            s.setLongitude(37.62);
            // Speeds 50, 70 and 90 km/h, so 90 is the top speed checked in the statistics test.
            s.setSpeedKmh(50 + n * 20);
            // Running distance 0, 1000 and 2000 m, which the trip and mileage figures report as
            // 2.0 km.
            s.setTotalMeters(n * 1000);
            new TrackSamplesDao(database).insertSample(s);
        }
    }

    @Test
    public void initializeWithAndWithoutSettings() {
        TrackingApi sdk = TrackingApi.getInstance();
        // App startup has already initialised the SDK with full sensors.
        assertTrue(sdk.isInitialized());
        assertTrue(new SdkSettings(app).isSensorsFull());

        sdk.resetInitialization$autometrica();
        sdk = TrackingApi.getInstance();
        try {
            // These settings are rejected with IllegalArgumentException, and the SDK stays
            // uninitialised.
            sdk.initialize(app, new Settings(false, 5, -1, true));
            fail();
        } catch (IllegalArgumentException e) {
            assertFalse(sdk.isInitialized());
        }
        sdk.initialize(app);
        assertTrue(sdk.isInitialized());
        // Initialising without settings turns full sensors off and uses high accuracy.
        assertFalse(new SdkSettings(app).isSensorsFull());
        assertEquals(Settings.getAccuracyHigh(), new SdkSettings(app).getAccuracy());

        // A stored enabled SDK is enabled again at start: service and keep-alive alarm.
        SdkSettings.Companion.setSdkEnabled(app, true);
        sdk.resetInitialization$autometrica();
        // With the enabled flag stored, the app's global init starts SdkService and schedules the
        // keep-alive alarm again.
        tracking.globalInit();
        await(() -> services.contains("start " + SdkService.class.getName()) && keepAliveAlarm());
    }

    @Test
    public void deviceIdLogInAndOut() {
        BackendServer.User user = login("sdk-login");
        TrackingApi sdk = TrackingApi.getInstance();
        assertEquals(user.virtualDeviceToken, sdk.getDeviceId());
        assertTrue(sdk.isSdkEnabled());

        tracking.logout();
        await(() -> lastHeartbeat(user.virtualDeviceToken).contains("Log out"));
        // After logout the SDK keeps an empty device id, not null.
        assertEquals("", sdk.getDeviceId());
    }

    @Test
    public void advertisingIdInHeartbeats() throws Throwable {
        BackendServer.User user = login("sdk-ad");
        TrackingApi sdk = TrackingApi.getInstance();
        sdk.setAdvertisingId("ad-42");
        // setAdvertisingId stores the value asynchronously, so the test waits for the settings
        // before sending a heartbeat.
        await(() -> "ad-42".equals(new SdkSettings(app).getAdvertisingId()));
        app.sendBroadcast(new Intent("ACTION.HEARTBEAT.REGULAR"));
        await(() -> lastHeartbeat(user.virtualDeviceToken).contains("{\"Key\":\"AdvertisingIdentificator\",\"Value\":\"ad-42\"}"));

        sdk.clearAdvertisingId();
        await(() -> "".equals(new SdkSettings(app).getAdvertisingId()));
        // Clears the stored heartbeats so the check below sees only the heartbeat sent after
        // clearing.
        AppTestRunner.backend().heartbeats.clear();
        app.sendBroadcast(new Intent("ACTION.HEARTBEAT.REGULAR"));
        await(() -> lastHeartbeat(user.virtualDeviceToken).contains("Regular"));
        assertFalse(lastHeartbeat(user.virtualDeviceToken).contains("AdvertisingIdentificator"));
    }

    @Test
    public void enableNeedsPermissionsThenRunsServiceAndAlarm() {
        TrackingApi sdk = TrackingApi.getInstance();
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            // With only fine location granted, enabling throws IllegalStateException naming the
            // three missing permissions in this order.
            sdk.setEnableSdk(true);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Runtime permissions must be granted: android.permission.ACCESS_COARSE_LOCATION, "
                    + "android.permission.READ_EXTERNAL_STORAGE, android.permission.WRITE_EXTERNAL_STORAGE.", e.getMessage());
        }
        // The failed call leaves the SDK disabled.
        assertFalse(sdk.isSdkEnabled());

        grantAll();
        sdk.setEnableSdk(true);
        await(() -> sdk.isSdkEnabled() && services.contains("start " + SdkService.class.getName()) && keepAliveAlarm());
        sdk.setEnableSdk(false);
        // Disabling stops SdkService and cancels the keep-alive alarm.
        await(() -> !sdk.isSdkEnabled() && services.contains("stop " + SdkService.class.getName()) && !keepAliveAlarm());
    }

    @Test
    public void forcedTrackingWithCallbacks() {
        login("sdk-force");
        TrackingApi sdk = TrackingApi.getInstance();
        List<String> events = new ArrayList<>();
        TrackingStateListener listener = new TrackingStateListener() {
            @Override
            public void onStartTracking() {
                events.add("start");
            }

            @Override
            public void onStopTracking() {
                events.add("stop");
            }
        };
        assertTrue(sdk.registerCallback(listener));
        // No start date is reported before tracking starts.
        assertNull(sdk.getTrackStartDate());

        long before = System.currentTimeMillis();
        assertTrue(sdk.startTracking());
        assertTrue(tracking.isTracking());
        // A second start while tracking returns false.
        assertFalse(sdk.startTracking());
        // The start date is in milliseconds, no earlier than the time taken just before the start.
        assertTrue(sdk.getTrackStartDate() >= before);
        await(() -> events.contains("start"));

        assertTrue(sdk.stopTracking());
        assertFalse(sdk.isTracking());
        // The start date goes back to null once tracking stops.
        assertNull(sdk.getTrackStartDate());
        await(() -> events.contains("stop"));

        assertTrue(sdk.unregisterCallback(listener));
        tracking.forceStart();
        await(() -> services.stream().filter(s -> s.endsWith("TrackService")).count() >= 2);
        // Events after unregistering do not reach the listener, so the list still holds only the
        // first start and stop.
        assertEquals(List.of("start", "stop"), events);
    }

    @Test
    public void tracksAndOrigins() throws Throwable {
        recordTrip(501);
        TrackingApi sdk = TrackingApi.getInstance();
        // Before any login the recorded trip is reported as unsent, with all three fixes.
        com.pelnorix.v2.sdk.server.model.Track[] unsent = sdk.getUnsentTracks();
        assertEquals(1, unsent.length);
        assertEquals(501, unsent[0].getUniqueId());
        assertEquals(3, unsent[0].getPoints().length);

        // Logging in sends a heartbeat, after which the stored trip is uploaded.
        login("sdk-tracks");
        await(() -> AppTestRunner.backend().tripCount("sdk-tracks") == 1);
        await(() -> {
            try {
                // getUnsentTracks throws a checked exception, so the lambda turns it into an
                // AssertionError.
                return sdk.getUnsentTracks().length == 0;
            } catch (Throwable e) {
                throw new AssertionError(e);
            }
        });

        Track[] trips = tracking.getTrips(0, 10).toBlocking().single();
        assertEquals(1, trips.length);
        SimpleDateFormat appFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.US);
        // Start and end strings are parsed with the app's date format, and their gap is the
        // recorded 240 s, 240000 ms.
        assertEquals(240_000, appFormat.parse(trips[0].getEndDate()).getTime() - appFormat.parse(trips[0].getStartDate()).getTime());
        assertEquals(2.0, trips[0].getDistance(), 0.01);

        TrackDetails details = tracking.getTripInfo(trips[0].getTrackId()).toBlocking().single();
        assertEquals(3, details.getPoints().length);
        // The middle fix, at 70 km/h, is classed "mid".
        assertEquals("mid", details.getPoints()[1].getSpeedType());

        TrackOriginDictionary[] origins = tracking.changeTripDict().toBlocking().single();
        // The origin dictionary is expected to hold "Passanger", spelled this way, at index 1.
        assertEquals("Passanger", origins[1].getCode());
        tracking.changeTripDict(trips[0].getTrackId(), "Taxi").toBlocking().single();
        Track changed = tracking.getLostTrips().toBlocking().single();
        // After changing the origin, the changed trip comes back with the new code and the changed
        // flag set.
        assertEquals("Taxi", changed.getOriginalCode());
        assertTrue(changed.getHasOriginChanged());
    }

    @Test
    public void dashboardAndDetailsPerPeriod() {
        recordTrip(502);
        login("sdk-stats");
        await(() -> AppTestRunner.backend().tripCount("sdk-stats") == 1);

        DashboardInfo dashboard = tracking.getDashboardInfo().toBlocking().single();
        assertTrue(dashboard.getRating() > 0);
        // Expected diagram lengths, indexed by StatisticPeriod ordinal, so the array follows the
        // enum's order and needs one entry for each value.
        int[] days = {1, 7, 14, 1};
        for (StatisticPeriod period : StatisticPeriod.values()) {
            int n = days[period.ordinal()];
            DrivingDetails driving = tracking.getDrivingDetailsStatistics(period).toBlocking().single();
            assertEquals(n, driving.getActiveAccelerationDiagram().length);
            DrivingTimeDetails time = tracking.getDrivingTimeDetailsStatistics(period).toBlocking().single();
            assertEquals(n, time.getDayHoursDiagram().length);
            SpeedDetails speed = tracking.getSpeedDetailStatistics(period).toBlocking().single();
            // The top speed and mileage come from the one recorded trip, so they are the same for
            // every period.
            assertEquals(90, speed.getMaximumSpeed());
            MileageDetails mileage = tracking.getMileageStatistics(period).toBlocking().single();
            assertEquals(2.0, mileage.getMileageSummary(), 0.01);
            PhoneDetails phone = tracking.getPhoneDetailStatistics(period).toBlocking().single();
            assertEquals(n, phone.getUsingPhoneWhileDrivingDiagram().length);
        }
    }

    @Test
    public void serverErrorsReachTheCaller() throws Exception {
        login("sdk-errors");
        TestSubscriber<TrackDetails> missing = new TestSubscriber<>();
        tracking.getTripInfo("no-such-track").subscribe(missing);
        // A request for an unknown track reaches the subscriber as a TrackingApiException carrying
        // HTTP code 404.
        assertEquals(404, ((TrackingApiException) missing.getOnErrorEvents().get(0)).getHttpCode());

        try {
            // The invalid date string makes the server answer 500, which this call reports as an
            // IOException with this message.
            TrackingApi.getInstance().getTracks(Locale.EN, "2024-13-45T99:00:00 +0300", null, 0, 10);
            fail();
        } catch (IOException e) {
            assertEquals("http code==500", e.getMessage());
        }
    }
}
