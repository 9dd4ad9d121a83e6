package com.pelnorix.android.tracking.data.db.models;

import com.pelnorix.android.tracking.data.sensors.models.Vector;

/**
 * The input fix with what Rules.work derived from it. Units: seconds, metres, m/s², rad/s for
 * rates and degrees for angles. The car frame is x forward, y left, z up.
 */
public class OutputModel extends InputModel {

    /** Fix time (s), seconds since the previous fix, metres driven since the run began. */
    public double time_in_sec;
    public double speedChangeTime;
    public double running_m;

    /** Filter weights of this step: accelerometer, gyroscope, gravity, gyroscope zero offset. */
    public double alpha1;
    public double alpha2;
    public double alpha3;
    public double alpha4;

    /** Direction cosines, sines and angles of the up axis (gravity) against the device axes. */
    public double cosA;
    public double cosB;
    public double cosC;
    public double sinA;
    public double sinB;
    public double sinC;
    public double angleA;
    public double angleB;
    public double angleC;

    /** Car-frame accelerations: forward, left and up (gravity removed). */
    public double accelX_longitudinal;
    public double accelY_lateral;
    public double accelZ_adapted;
    /** Horizontal acceleration length, and its mean over the run. */
    public double adoptedLengthXY;
    public double adoptedLengthXYavg;
    /** Car-frame largest mean accelerations so far (cm/s²). */
    public int max_avg_x;
    public int max_avg_y;
    public int max_avg_z;

    /** Roll, pitch and yaw turned through during this step (degrees; yaw positive to the left). */
    public double gyroX_angle;
    public double gyroY_angle;
    public double gyroZ_angle;
    /** Mean yaw rate of the run. */
    public double average_GyroRotationZ;

    /** Turn direction (1 left, -1 right, 0 straight) seen by the gyroscope (A) and by GPS (B). */
    public int turn_A;
    public int turn_B;
    /** 1 when both saw the same turn; flag_final 1 when the car-frame sensor values are used. */
    public int flag1;
    public int flag_final;

    /** This step refined the gravity (up) or the course (forward) axis. */
    public boolean gravityAdopIndex;
    public boolean courseAdopIndex;
    /** The up axis (A) and the forward axis (B) are established. */
    public boolean index_A;
    public boolean index_B;

    public Vector accelFiltered = new Vector();
    public Vector gyroRotationFilter = new Vector();
    public Vector accelAdapted = new Vector();
    public Vector zeroSpinOffset = new Vector();
    public Vector gyroRotationAdapted = new Vector();

    public Vector getAccelFiltered() {
        return accelFiltered;
    }

    public Vector getGyroRotationFilter() {
        return gyroRotationFilter;
    }

    public Vector getAccelAdapted() {
        return accelAdapted;
    }

    public Vector getZeroSpinOffset() {
        return zeroSpinOffset;
    }

    public Vector getGyroRotationAdapted() {
        return gyroRotationAdapted;
    }
}
