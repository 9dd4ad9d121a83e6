/*
 * Two Robolectric tests pin the trip-detection thresholds. They feed hand-made fixes and activity
 * maps straight into ActivityDetector and IdleDetector, which both run on the main looper, then
 * advance that looper's clock and count how often the callbacks run.
 */
package com.pelnorix.v2.sdk.services.main.moving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.DetectedActivity;
import com.pelnorix.v2.sdk.model.prefs.SdkSettings;
import com.pelnorix.v2.sdk.services.main.moving.checkidle.IdleDetector;
import com.pelnorix.v2.sdk.services.main.moving.checkmoving.detectors.ActivityDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import kotlin.Unit;

/**
 * The thresholds of trip detection: which activity results and fixes count as moving away from the
 * parking spot, and which fixes keep a recording from counting as idle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MovingRulesTest {

    /** A fix metresNorth of 55.75, 37.62 (accuracy 5 m). */
    private static Location fix(double metresNorth, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // 111,195 m is about one degree of latitude, so metresNorth becomes a latitude offset with
        // longitude unchanged, for example 60 m adds about 0.00054°, due north.
        location.setLatitude(55.75 + metresNorth / 111_195);
        location.setLongitude(37.62);
        location.setAccuracy(5f);
        location.setSpeed(speed);
        return location;
    }

    /**
     * Advances the paused main looper's clock and runs everything posted to it that falls due
     * within the span.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void movingNeedsAnActivityOverItsThresholdThenAFixOutOfTheParkingRadius() {
        ActivityDetector detector = new ActivityDetector(RuntimeEnvironment.getApplication(), Looper.getMainLooper());
        int[] moves = {0};
        detector.requestStartMoving(fix(0, 0), 100, SdkSettings.Companion.getSTILL_THRESHOLD_PERC(), () -> {
            moves[0]++;
            return Unit.INSTANCE;
        });

        // IN_VEHICLE at 70 must not start the GPS check while 71 must, so the expected bar lies
        // between them; STILL stays at 80 in both maps.
        detector.onActivityUpdates(Map.of(DetectedActivity.STILL, 80, DetectedActivity.IN_VEHICLE, 70));
        idleFor(11);
        assertFalse(detector.isGpsCheckRegistered());
        detector.onActivityUpdates(Map.of(DetectedActivity.STILL, 80, DetectedActivity.IN_VEHICLE, 71));
        idleFor(11);
        assertTrue(detector.isGpsCheckRegistered());

        // No trip may count until a fix is both far and fast enough: 40 m at 3 m/s and 60 m at 1.5
        // m/s fail, while 60 m at 2 m/s passes.
        detector.onNewLocation(fix(40, 3));
        detector.onNewLocation(fix(60, 1.5f));
        assertEquals(0, moves[0]);
        detector.onNewLocation(fix(60, 2));
        assertEquals(1, moves[0]);
    }

    @Test
    public void onlyFixesAsFarApartAsTheIdleDistanceKeepTheRecordingGoing() {
        IdleDetector detector = new IdleDetector(RuntimeEnvironment.getApplication(), Looper.getMainLooper());
        int[] idles = {0};
        detector.requestUpdate(60_000, 100f, () -> {
            idles[0]++;
            return Unit.INSTANCE;
        });
        // Timeline: t=0 a fix at 0 m, t=50 s a fix 150 m on (over 100), t=100 s one only 90 m on
        // plus one with 60 m accuracy. The callback is due between t=109 and t=111, 60 s after the
        // t=50 fix, so neither later fix may restart the wait.
        detector.onNewLocation(fix(0, 10));
        idleFor(50);
        detector.onNewLocation(fix(150, 10));
        idleFor(50);
        detector.onNewLocation(fix(240, 10));
        Location inaccurate = fix(500, 10);
        inaccurate.setAccuracy(60);
        detector.onNewLocation(inaccurate);
        idleFor(9);
        assertEquals(0, idles[0]);
        idleFor(2);
        assertEquals(1, idles[0]);
    }
}
