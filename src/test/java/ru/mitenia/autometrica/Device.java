package ru.mitenia.autometrica;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.DetectedActivity;
import com.pelnorix.v2.sdk.TrackingApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import ru.mitenia.autometrica.presentationlayer.app.App;

/**
 * The device's part for the start command and the tests: GPS fixes, activity recognition results,
 * accelerometer/gyroscope readings and the clock. As the system would, it runs the services the
 * program starts and stops, fires due alarms and lets the program's threads finish their work.
 */
public class Device {

    /** The threads the SDK makes (HandlerUtils.createLooper). */
    private static final Set<String> SDK_THREADS = new HashSet<>(Arrays.asList("Sdk looper", "Tracks handler", "Heartbeats looper",
            "Logs looper", "Moving Controller looper", "track processing looper", "tracking looper"));
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Wall time follows the device clock, so fixes lie as far apart as the waits between them. */
    private final long wallStart = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    private float[] acceleration = {0f, 0f, SensorManager.GRAVITY_EARTH};
    private float[] rotation = {0f, 0f, 0f};
    private Location last;
    private int startId;

    public Device() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f3c2e9b7d4e60");
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(gyroscope);
        // The SDK is one per process: under the test runner an earlier test's application may own it.
        try {
            Object sdk = sdkField("instance").get(null);
            if (sdk != null && sdkField("context").get(sdk) != app) {
                kill();
                App.get(app).getAppComponent().provideTrackingDP().globalInit();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
    }

    /** A GPS fix (accuracy 5 m, bearing from the previous fix) with a sensor reading; speed in m/s or null. */
    public void gps(double latitude, double longitude, Float speed) {
        settle();
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, acceleration.clone())
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gyroscope, rotation.clone())
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5f);
        fix.setTime(wallStart + SystemClock.elapsedRealtime());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (speed != null) fix.setSpeed(speed);
        if (last != null) fix.setBearing(last.bearingTo(fix));
        last = fix;
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        settle();
    }

    /** Switches the GPS provider on or off; the system tells the program with its broadcast. */
    public void gps(boolean on) {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION)
                .putExtra(LocationManager.EXTRA_PROVIDER_NAME, LocationManager.GPS_PROVIDER)
                .putExtra(LocationManager.EXTRA_PROVIDER_ENABLED, on));
        settle();
    }

    /** Switches Wi-Fi on or off, with the system's broadcast. */
    public void wifi(boolean on) {
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
                on ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
        settle();
    }

    /** What the accelerometer (m/s²) and gyroscope (rad/s) read with the following fixes. */
    public void sensors(float[] acceleration, float[] rotation) {
        this.acceleration = acceleration;
        this.rotation = rotation;
    }

    /** An activity recognition result, e.g. ("IN_VEHICLE", 90). */
    public void activity(String type, int confidence) {
        settle();
        try {
            ActivityRecognition.report(app, new DetectedActivity(DetectedActivity.class.getField(type).getInt(null), confidence));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unknown activity " + type);
        }
        settle();
    }

    /** Advances the clock, stopping at each moment something falls due to run it. */
    public void waitSeconds(long seconds) {
        settle();
        long end = SystemClock.uptimeMillis() + seconds * 1000;
        for (long now = SystemClock.uptimeMillis(); now < end; now = SystemClock.uptimeMillis()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(Math.min(end, nextDue(now)) - now));
            settle();
        }
    }

    /**
     * The program's process ends: its services stop, its threads end and its in-process singletons
     * (the SDK, the local broadcasts) are gone; alarms and stored data stay.
     */
    public void kill() {
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
        endProcess();
    }

    /** The in-process part of kill(); the test runner calls it before each test's new App. */
    public static void endProcess() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (SDK_THREADS.contains(looper.getThread().getName())) looper.quit();
        }
        try {
            sdkField("instance").set(null, null);
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A running service of the program, or null. */
    public Service service(Class<? extends Service> type) {
        ServiceController<? extends Service> service = services.get(type.getName());
        return service == null ? null : service.get();
    }

    /** Runs what is due now on every thread, service and alarm; after work, waits for network replies. */
    public void settle() {
        boolean worked = false;
        for (int quiet = 0, round = 0; quiet < 3 && round < 2000; round++) {
            if (runServices() | fireAlarms() | idleLoopers()) {
                worked = true;
                quiet = 0;
                continue;
            }
            if (!worked) return;
            quiet = networking() ? 0 : quiet + 1;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static Field sdkField(String name) throws NoSuchFieldException {
        Field field = TrackingApi.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Whether the SDK's HTTP client has calls under way. */
    private static boolean networking() {
        try {
            Object sdk = sdkField("instance").get(null);
            if (sdk == null || !(Boolean) field(sdk, "isInitialized")) return false;
            Object api = field(field(field(sdk, "delegate"), "restApi"), "apiProvider");
            Dispatcher dispatcher = ((OkHttpClient) field(api, "httpClient")).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private boolean idleLoopers() {
        boolean busy = false;
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().isAlive() && !shadowOf(looper).isIdle()) {
                busy = true;
                try {
                    shadowOf(looper).idle();
                } catch (IllegalStateException e) {
                    // the program quit this looper meanwhile
                }
            }
        }
        return busy;
    }

    /** Uptime of the next looper message or alarm after now. */
    private long nextDue(long now) {
        long next = Long.MAX_VALUE;
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            long at = looper.getThread().isAlive() ? shadowOf(looper).getNextScheduledTaskTime().toMillis() : 0;
            if (at > now) next = Math.min(next, at);
        }
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            next = Math.min(next, Math.max(now + 1, alarm.getTriggerAtMs() - SystemClock.elapsedRealtime() + now));
        }
        return next;
    }

    /** Starts, commands and stops the services as the system would. */
    private boolean runServices() {
        boolean busy = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; busy = true) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; busy = true) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) service.destroy();
        }
        return busy;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private boolean fireAlarms() {
        boolean busy = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (alarm.getTriggerAtMs() <= SystemClock.elapsedRealtime()) {
                alarms().fireAlarm(alarm);
                busy = true;
            }
        }
        return busy;
    }
}
