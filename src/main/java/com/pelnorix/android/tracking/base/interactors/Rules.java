package com.pelnorix.android.tracking.base.interactors;

import com.pelnorix.android.tracking.data.db.models.InputModel;
import com.pelnorix.android.tracking.data.db.models.OutputModel;
import com.pelnorix.android.tracking.data.sensors.models.Vector;
import com.pelnorix.android.tracking.data.sensors.models.VectorEvent;
import com.pelnorix.v2.sdk.model.database.models.TrackSample;

import java.util.List;

/**
 * Track processing. work turns each fix and its sensor pair into an OutputModel; doSample turns the
 * outputs of one sampling step into the stored sample.
 *
 * The phone may lie in the car in any position. The up axis is learnt from the mean accelerometer
 * reading while GPS sees steady driving, the forward axis from the horizontal acceleration seen
 * while GPS speed changes; once both are known (flag_final) accelerations and rotations are given
 * in the car frame (x forward, y left, z up), before that and without sensors they come from GPS
 * speed and course.
 *
 * State (previous fix, distance, learnt axes) lasts for one run of fixes. Calls carry no track id,
 * so a run ends when fixes pause for more than NEW_RUN_GAP_SEC or go back in time.
 */
public class Rules {

    private static final double EARTH_RADIUS_M = 6371008.8;
    private static final double GRAVITY = 9.80665;
    private static final long NEW_RUN_GAP_SEC = 60;
    /** Time constants (s) of the accelerometer, gyroscope, gravity and gyroscope zero filters. */
    private static final double ACCEL_TAU_SEC = 1;
    private static final double GYRO_TAU_SEC = 1;
    private static final double GRAVITY_TAU_SEC = 10;
    private static final double ZERO_SPIN_TAU_SEC = 30;
    /** A reading this close to 1 g is taken as gravity. */
    private static final double GRAVITY_TOLERANCE = 1.5;
    private static final int GRAVITY_STEPS = 10;
    /** GPS speed changes of at least this (m/s²) teach the forward axis. */
    private static final double COURSE_MIN_ACCEL = 0.5;
    private static final int COURSE_STEPS = 5;
    /** Below this speed (m/s) the car counts as standing. */
    private static final double STILL_SPEED = 0.5;
    /** Turns slower than this (deg/s) count as straight driving. */
    private static final double TURN_RATE_DEG = 3;

    private static OutputModel previous;
    private static Vector gravity;
    private static int gravitySteps;
    private static Vector forwardSum;
    private static int courseSteps;
    private static Vector accelFiltered;
    private static Vector gyroFiltered;
    private static Vector zeroSpin;
    private static int sensorSteps;
    private static int adaptSteps;
    private static double lengthXYSum;
    private static double yawRateSum;
    private static int steps;
    private static int maxX, maxY, maxZ;
    private static double sampleRunningM;
    private static double sampleTime;

    public static synchronized OutputModel work(InputModel input, boolean withSensors) {
        if (previous == null || input.timestamp < previous.timestamp
                || input.timestamp - previous.timestamp > NEW_RUN_GAP_SEC) {
            startRun(input.timestamp);
        }
        OutputModel out = new OutputModel();
        out.latitude = input.latitude;
        out.longitude = input.longitude;
        out.height = input.height;
        out.timestamp = input.timestamp;
        out.loggingTime = input.loggingTime;
        out.locationSpeed = input.locationSpeed;
        out.locationTrueHeading = input.locationTrueHeading;
        out.accelerometerTimestamp_sinceReboot = input.accelerometerTimestamp_sinceReboot;
        out.gyroTimestamp_sinceReboot = input.gyroTimestamp_sinceReboot;
        out.accelerometerAcceleration = input.getAccelerometerAcceleration();
        out.gyroRotation = input.getGyroRotation();

        double dt = previous == null ? 0 : input.timestamp - previous.timestamp;
        out.time_in_sec = input.timestamp;
        out.speedChangeTime = dt;
        out.running_m = previous == null ? 0 : previous.running_m + distanceMeters(previous, input);
        double weightTime = dt > 0 ? dt : 1;
        out.alpha1 = weightTime / (ACCEL_TAU_SEC + weightTime);
        out.alpha2 = weightTime / (GYRO_TAU_SEC + weightTime);
        out.alpha3 = weightTime / (GRAVITY_TAU_SEC + weightTime);
        out.alpha4 = weightTime / (ZERO_SPIN_TAU_SEC + weightTime);

        // GPS view: speed change (m/s²) and course change (degrees, positive to the left).
        double gpsAccel = dt > 0 ? (input.locationSpeed - previous.locationSpeed) / dt : 0;
        double courseChange = dt > 0 && input.locationSpeed > STILL_SPEED && previous.locationSpeed > STILL_SPEED
                ? -angleDifference(input.locationTrueHeading, previous.locationTrueHeading) : 0;
        double gpsYawRateDeg = dt > 0 ? courseChange / dt : 0;
        out.turn_B = turn(gpsYawRateDeg);

        double yawRate = Math.toRadians(gpsYawRateDeg);
        Vector sensorRotation = null;
        if (withSensors && (sensorSteps > 0 || length(input.getAccelerometerAcceleration()) > 0)) {
            sensorRotation = adapt(out, input, dt, gpsAccel);
            if (out.index_A) {
                yawRate = sensorRotation.z;
                out.turn_A = turn(Math.toDegrees(yawRate));
            }
        }
        out.flag1 = out.turn_A != 0 && out.turn_A == out.turn_B ? 1 : 0;
        out.flag_final = out.index_A && out.index_B ? 1 : 0;
        if (out.flag_final == 1) {
            out.gyroRotationAdapted = sensorRotation;
        } else {
            out.accelX_longitudinal = gpsAccel;
            out.accelY_lateral = input.locationSpeed * yawRate;
            out.gyroRotationAdapted = new Vector(0, 0, yawRate);
        }
        out.accelAdapted = new Vector(out.accelX_longitudinal, out.accelY_lateral, out.accelZ_adapted);
        out.gyroX_angle = Math.toDegrees(out.gyroRotationAdapted.x) * dt;
        out.gyroY_angle = Math.toDegrees(out.gyroRotationAdapted.y) * dt;
        out.gyroZ_angle = Math.toDegrees(out.gyroRotationAdapted.z) * dt;

        steps++;
        yawRateSum += yawRate;
        out.average_GyroRotationZ = yawRateSum / steps;
        maxX = Math.max(maxX, (int) Math.round(Math.abs(out.accelX_longitudinal) * 100));
        maxY = Math.max(maxY, (int) Math.round(Math.abs(out.accelY_lateral) * 100));
        maxZ = Math.max(maxZ, (int) Math.round(Math.abs(out.accelZ_adapted) * 100));
        out.max_avg_x = maxX;
        out.max_avg_y = maxY;
        out.max_avg_z = maxZ;

        previous = out;
        return out;
    }

    /**
     * Position, time, speed (km/h), course (degrees), height (m) and distance are those of the last
     * output; acceleration, deceleration (both ≥ 0, m/s²), lateral (m/s²) and yaw (deg/s) are
     * means over the outputs; midSpeed (km/h) is the distance since the previous sample over its
     * time.
     */
    public static synchronized TrackSample doSample(List<OutputModel> outputModels, boolean fullSensors,
                                                    VectorEvent aV, VectorEvent gV) {
        OutputModel last = outputModels.get(outputModels.size() - 1);
        double longitudinal = 0, lateral = 0, yawDegrees = 0, time = 0;
        for (OutputModel model : outputModels) {
            longitudinal += model.accelX_longitudinal;
            lateral += model.accelY_lateral;
            yawDegrees += model.gyroZ_angle;
            time += model.speedChangeTime;
        }
        longitudinal /= outputModels.size();

        TrackSample sample = new TrackSample();
        sample.setLatitude(last.latitude / 1e9);
        sample.setLongitude(last.longitude / 1e9);
        sample.setTimestamp(last.timestamp);
        sample.setSpeedKmh(last.locationSpeed * 3.6);
        sample.setMidSpeed(last.time_in_sec > sampleTime
                ? (last.running_m - sampleRunningM) / (last.time_in_sec - sampleTime) * 3.6
                : last.locationSpeed * 3.6);
        sample.setCourse(last.locationTrueHeading);
        sample.setHeight((int) Math.round(last.height / 1000.0));
        sample.setAcceleration(Math.max(0, longitudinal));
        sample.setDeceleration(Math.max(0, -longitudinal));
        sample.setLateral(lateral / outputModels.size());
        sample.setYaw(time > 0 ? yawDegrees / time : 0);
        sample.setTotalMeters(last.running_m);
        sample.setEstablishedIndexA(last.index_A);
        sample.setEstablishedIndexB(last.index_B);
        sample.setAccelerationX(last.getAccelAdapted().x);
        sample.setAccelerationY(last.getAccelAdapted().y);
        sample.setAccelerationZ(last.getAccelAdapted().z);
        sample.setGyroscopeX(last.getGyroRotationAdapted().x);
        sample.setGyroscopeY(last.getGyroRotationAdapted().y);
        sample.setGyroscopeZ(last.getGyroRotationAdapted().z);
        if (fullSensors) {
            sample.setAccelerationXOrigin(aV.x);
            sample.setAccelerationYOrigin(aV.y);
            sample.setAccelerationZOrigin(aV.z);
            sample.setGyroscopeXOrigin(gV.x);
            sample.setGyroscopeYOrigin(gV.y);
            sample.setGyroscopeZOrigin(gV.z);
        }
        sampleRunningM = last.running_m;
        sampleTime = last.time_in_sec;
        return sample;
    }

    private static void startRun(long time) {
        previous = null;
        gravity = new Vector();
        gravitySteps = 0;
        forwardSum = new Vector();
        courseSteps = 0;
        accelFiltered = new Vector();
        gyroFiltered = new Vector();
        zeroSpin = new Vector();
        sensorSteps = 0;
        adaptSteps = 0;
        lengthXYSum = 0;
        yawRateSum = 0;
        steps = 0;
        maxX = 0;
        maxY = 0;
        maxZ = 0;
        sampleRunningM = 0;
        sampleTime = time;
    }

    /**
     * Filters the sensor pair, learns the up and forward axes and fills the sensor fields of out.
     * A fix without a new reading (zero vectors) reuses the filtered values. Returns the rotation
     * rates (rad/s) about forward, left and up; only up is known before the forward axis is.
     */
    private static Vector adapt(OutputModel out, InputModel input, double dt, double gpsAccel) {
        Vector a = input.getAccelerometerAcceleration();
        Vector w = input.getGyroRotation();
        boolean reading = length(a) > 0;
        if (reading) {
            boolean first = sensorSteps++ == 0;
            blend(accelFiltered, a, first ? 1 : out.alpha1);
            blend(gyroFiltered, w, first ? 1 : out.alpha2);
            if (input.locationSpeed < STILL_SPEED) {
                blend(zeroSpin, w, out.alpha4);
            }
        }
        out.accelFiltered = copy(accelFiltered);
        out.gyroRotationFilter = copy(gyroFiltered);
        out.zeroSpinOffset = copy(zeroSpin);

        // Gravity is learnt only while GPS sees neither a speed change nor a turn.
        out.gravityAdopIndex = reading && Math.abs(length(a) - GRAVITY) < GRAVITY_TOLERANCE
                && Math.abs(gpsAccel) < COURSE_MIN_ACCEL && out.turn_B == 0;
        if (out.gravityAdopIndex) {
            blend(gravity, a, gravitySteps++ == 0 ? 1 : out.alpha3);
        }
        out.index_A = gravitySteps >= GRAVITY_STEPS;
        double g = length(gravity);
        Vector up = g > 0 ? scale(gravity, 1 / g) : new Vector();
        out.cosA = up.x;
        out.cosB = up.y;
        out.cosC = up.z;
        out.sinA = Math.sqrt(Math.max(0, 1 - up.x * up.x));
        out.sinB = Math.sqrt(Math.max(0, 1 - up.y * up.y));
        out.sinC = Math.sqrt(Math.max(0, 1 - up.z * up.z));
        out.angleA = Math.toDegrees(Math.acos(up.x));
        out.angleB = Math.toDegrees(Math.acos(up.y));
        out.angleC = Math.toDegrees(Math.acos(up.z));

        double vertical = dot(accelFiltered, up);
        Vector horizontal = minus(accelFiltered, scale(up, vertical));
        out.accelZ_adapted = g > 0 ? vertical - g : 0;
        out.adoptedLengthXY = length(horizontal);
        lengthXYSum += out.adoptedLengthXY;
        out.adoptedLengthXYavg = lengthXYSum / ++adaptSteps;

        // Speeding up pushes the phone forward, braking backward: both point along the car.
        out.courseAdopIndex = reading && out.index_A && dt > 0 && Math.abs(gpsAccel) >= COURSE_MIN_ACCEL
                && input.locationSpeed > STILL_SPEED && out.adoptedLengthXY > 0;
        if (out.courseAdopIndex) {
            forwardSum = plus(forwardSum, scale(horizontal, Math.signum(gpsAccel) / out.adoptedLengthXY));
            courseSteps++;
        }
        Vector forward = minus(forwardSum, scale(up, dot(forwardSum, up)));
        double forwardLength = length(forward);
        out.index_B = out.index_A && courseSteps >= COURSE_STEPS && forwardLength > 0;

        Vector rotation = minus(gyroFiltered, zeroSpin);
        Vector result = new Vector(0, 0, dot(rotation, up));
        if (out.index_B) {
            forward = scale(forward, 1 / forwardLength);
            Vector left = cross(up, forward);
            out.accelX_longitudinal = dot(horizontal, forward);
            out.accelY_lateral = dot(horizontal, left);
            result.x = dot(rotation, forward);
            result.y = dot(rotation, left);
        }
        return result;
    }

    private static int turn(double yawRateDegrees) {
        return Math.abs(yawRateDegrees) < TURN_RATE_DEG ? 0 : (int) Math.signum(yawRateDegrees);
    }

    /** a - b in degrees, within -180..180. */
    private static double angleDifference(double a, double b) {
        double difference = (a - b) % 360;
        if (difference > 180) difference -= 360;
        if (difference < -180) difference += 360;
        return difference;
    }

    private static double distanceMeters(InputModel from, InputModel to) {
        double lat1 = Math.toRadians(from.latitude / 1e9);
        double lat2 = Math.toRadians(to.latitude / 1e9);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians((to.longitude - from.longitude) / 1e9);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** target moves by weight towards value. */
    private static void blend(Vector target, Vector value, double weight) {
        target.x += weight * (value.x - target.x);
        target.y += weight * (value.y - target.y);
        target.z += weight * (value.z - target.z);
    }

    private static Vector copy(Vector v) {
        return new Vector(v.x, v.y, v.z);
    }

    private static Vector plus(Vector a, Vector b) {
        return new Vector(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    private static Vector minus(Vector a, Vector b) {
        return new Vector(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    private static Vector scale(Vector v, double k) {
        return new Vector(v.x * k, v.y * k, v.z * k);
    }

    private static double dot(Vector a, Vector b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    private static Vector cross(Vector a, Vector b) {
        return new Vector(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
    }

    private static double length(Vector v) {
        return Math.sqrt(dot(v, v));
    }
}
