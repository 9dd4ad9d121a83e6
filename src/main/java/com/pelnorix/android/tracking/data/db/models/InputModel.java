package com.pelnorix.android.tracking.data.db.models;

import com.pelnorix.android.tracking.data.sensors.models.Vector;

/**
 * One location fix with the sensor pair taken with it. Coordinates are degrees scaled by 1e9,
 * height is in millimetres, timestamp in whole seconds (the row key), speed in m/s and the true
 * heading in degrees. The vectors are the raw accelerometer (m/s²) and gyroscope (rad/s) values.
 */
public class InputModel {

    public long latitude;
    public long longitude;
    public int height;
    public long timestamp;
    public String loggingTime;
    public double locationSpeed;
    public double locationTrueHeading;
    public double accelerometerTimestamp_sinceReboot;
    public double gyroTimestamp_sinceReboot;
    public Vector accelerometerAcceleration = new Vector();
    public Vector gyroRotation = new Vector();

    public Vector getAccelerometerAcceleration() {
        return accelerometerAcceleration;
    }

    public Vector getGyroRotation() {
        return gyroRotation;
    }

    public double getAccelerometerTimestampSinceReboot() {
        return accelerometerTimestamp_sinceReboot;
    }

    public void setAccelerometerTimestampSinceReboot(final double accelerometerTimestampSinceReboot) {
        this.accelerometerTimestamp_sinceReboot = accelerometerTimestampSinceReboot;
    }

    public double getGyroTimestampSinceReboot() {
        return gyroTimestamp_sinceReboot;
    }

    public void setGyroTimestampSinceReboot(final double gyroTimestampSinceReboot) {
        this.gyroTimestamp_sinceReboot = gyroTimestampSinceReboot;
    }
}
