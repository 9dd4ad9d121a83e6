/*
 * Checks Rules by feeding it synthetic fixes through step, which moves the position north, builds
 * an InputModel, runs Rules.work and then Rules.doSample on that one output. The assertions pin
 * the units and derived values of the resulting TrackSample: speed in km/h, acceleration and
 * deceleration from speed changes, distance, course-based yaw and lateral force, and car-frame
 * sensor values once the axes have been learnt. The values a step returns depend on the steps
 * before it in the same test.
 */
package com.pelnorix.android.tracking.base.interactors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnorix.android.tracking.data.db.models.InputModel;
import com.pelnorix.android.tracking.data.db.models.OutputModel;
import com.pelnorix.android.tracking.data.sensors.models.Vector;
import com.pelnorix.android.tracking.data.sensors.models.VectorEvent;
import com.pelnorix.v2.sdk.model.database.models.TrackSample;

import java.util.Collections;

import org.junit.Test;

/**
 * Samples computed from known fixes. Each test starts its own run with a time far from the others.
 */
public class RulesTest {

    /** Metres per degree of latitude on the sphere Rules uses. */
    private static final double METERS_PER_DEGREE = 6371008.8 * Math.PI / 180;

    /**
     * A default VectorEvent, passed as the accelerometer and gyroscope reading when a test has no
     * sensor data.
     */
    private static final VectorEvent NONE = new VectorEvent();

    /**
     * An instance field, and JUnit 4 makes a new instance for each test, so each test starts from
     * the same latitude.
     */
    private double latitude = 55.75;
    private final double longitude = 37.62;

    private TrackSample step(long time, double metresNorth, double speed, double heading, boolean sensors,
                             VectorEvent acc, VectorEvent gyro) {
        // Converts metres to degrees of latitude. For example, 10 m adds about 0.0000899 degrees,
        // so the fixes move north by the given distance.
        latitude += metresNorth / METERS_PER_DEGREE;
        InputModel input = new InputModel();
        // Coordinates go in as degrees times 1e9 in a long, and the first test checks they come
        // back out as degrees within 1e-8.
        input.latitude = (long) (latitude * 1e9);
        input.longitude = (long) (longitude * 1e9);
        input.height = 152340;
        input.timestamp = time;
        input.locationSpeed = speed;
        input.locationTrueHeading = heading;
        input.accelerometerAcceleration = new Vector(acc.x, acc.y, acc.z);
        input.gyroRotation = new Vector(gyro.x, gyro.y, gyro.z);
        OutputModel output = Rules.work(input, sensors);
        // Each step is sampled alone, with a one-element list, so the sample's history comes only
        // from what Rules keeps between calls.
        return Rules.doSample(Collections.singletonList(output), sensors, acc, gyro);
    }

    @Test
    public void gpsOnlySampleHasServerUnits() {
        long t = 1_000_000;
        // The first fix only sets the starting point; its returned sample is not checked.
        step(t, 0, 10, 90, false, NONE, NONE);
        // 1 s later at 12 m/s after 10 m/s: acceleration (12 - 10) / 1 = 2 m/s², speed 12 × 3.6 =
        // 43.2 km/h, distance 10 m.
        TrackSample speedUp = step(t + 1, 10, 12, 90, false, NONE, NONE);
        // 2 s later at 6 m/s: deceleration (12 - 6) / 2 = 3 m/s², and the total distance grows to
        // 10 + 30 = 40 m.
        TrackSample brake = step(t + 3, 30, 6, 90, false, NONE, NONE);

        assertEquals(latitude, brake.getLatitude(), 1e-8);
        assertEquals(longitude, brake.getLongitude(), 1e-8);
        assertEquals(t + 3, brake.getTimestamp());
        // The input height 152340 is expected back as 152, that is divided by 1000 and truncated.
        assertEquals(152, brake.getHeight());
        assertEquals(90, brake.getCourse(), 1e-9);

        assertEquals(43.2, speedUp.getSpeedKmh(), 1e-9);
        assertEquals(2.0, speedUp.getAcceleration(), 1e-9);
        assertEquals(0.0, speedUp.getDeceleration(), 1e-9);
        assertEquals(10.0, speedUp.getTotalMeters(), 0.01);
        // 10 m in 1 s is 10 m/s, and 10 × 3.6 gives the 36 km/h checked here.
        assertEquals(36.0, speedUp.getMidSpeed(), 0.05);

        assertEquals(0.0, brake.getAcceleration(), 1e-9);
        assertEquals(3.0, brake.getDeceleration(), 1e-9);
        assertEquals(40.0, brake.getTotalMeters(), 0.01);
        // 30 m in 2 s is 15 m/s, and 15 × 3.6 gives 54 km/h.
        assertEquals(54.0, brake.getMidSpeed(), 0.05);
        // With GPS only, the first sensor index stays unset.
        assertFalse(brake.isEstablishedIndexA());
    }

    @Test
    public void gpsTurnGivesYawAndLateral() {
        long t = 2_000_000;
        step(t, 0, 10, 100, false, NONE, NONE);
        // The course falls by 10 degrees in 2 s: a left turn of 5 deg/s.
        TrackSample turn = step(t + 2, 20, 10, 90, false, NONE, NONE);

        assertEquals(5.0, turn.getYaw(), 1e-9);
        // Lateral force is speed times turn rate in radians: 10 × 0.0873 ≈ 0.873 m/s².
        assertEquals(10 * Math.toRadians(5), turn.getLateral(), 1e-9);
        assertEquals(Math.toRadians(5), turn.getGyroscopeZ(), 1e-9);
    }

    @Test
    public void sensorsGiveCarFrameValuesOnceAxesAreLearnt() {
        long t = 3_000_000;
        VectorEvent still = new VectorEvent(0, 0, 9.81, 0);
        VectorEvent noRotation = new VectorEvent();
        // Twelve still samples at speed 0 with gravity on z give Rules time to learn which way is
        // down before the car moves.
        for (int i = 0; i < 12; i++) {
            step(t++, 0, 0, 0, true, still, noRotation);
        }
        // Speeding up by 1 m/s² while the phone lies flat with its y axis to the front.
        VectorEvent forward = new VectorEvent(0, 1, 9.81, 0);
        TrackSample sample = null;
        // Speed rises by 1 m/s each second while the phone reads 1 m/s² on its y axis, so the
        // forward direction can be matched to the GPS speed change.
        for (int speed = 1; speed <= 8; speed++) {
            sample = step(t++, speed, speed, 0, true, forward, noRotation);
        }
        // After these samples both axes are expected to be learnt, so the values below are in the
        // car's frame: forward on X, sideways on Y, none on Z.
        assertTrue(sample.isEstablishedIndexA());
        assertTrue(sample.isEstablishedIndexB());
        assertEquals(1.0, sample.getAcceleration(), 0.01);
        assertEquals(1.0, sample.getAccelerationX(), 0.01);
        assertEquals(0.0, sample.getAccelerationY(), 0.01);
        assertEquals(0.0, sample.getAccelerationZ(), 0.01);

        // A left turn at 0.2 rad/s and 8 m/s: 1.6 m/s² toward the left, which is the phone's -x.
        VectorEvent leftPush = new VectorEvent(-1.6, 0, 9.81, 0);
        VectorEvent yaw = new VectorEvent(0, 0, 0.2, 0);
        double heading = 0;
        for (int i = 0; i < 10; i++) {
            // The course falls by about 11.46 degrees, that is 0.2 rad, each second, wrapped into
            // 0 to 360 by adding 360 before the modulo.
            heading = (heading - Math.toDegrees(0.2) + 360) % 360;
            sample = step(t++, 8, 8, heading, true, leftPush, yaw);
        }
        assertEquals(Math.toDegrees(0.2), sample.getYaw(), 0.05);
        assertEquals(0.2, sample.getGyroscopeZ(), 0.001);
        // 8 m/s × 0.2 rad/s = 1.6 m/s², the same from GPS lateral force and from the sensor on the
        // car's Y axis.
        assertEquals(1.6, sample.getLateral(), 0.01);
        assertEquals(1.6, sample.getAccelerationY(), 0.01);
        assertEquals(0.0, sample.getAcceleration(), 0.01);
        // The Origin getters return the raw phone readings unchanged, hence the tolerance of 0.
        assertEquals(-1.6, sample.getAccelerationXOrigin(), 0);
        assertEquals(0.2, sample.getGyroscopeZOrigin(), 0);
    }
}
