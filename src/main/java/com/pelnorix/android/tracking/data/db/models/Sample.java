/*
 * Holds one recorded tracking sample as a flat row of the StorIO table SampleTable: position and
 * speed, processed accelerometer and gyroscope axes next to their _original counterparts, derived
 * driving values, a device id, two flags and a start/end date pair. Each StorIO annotation maps a
 * public field to a column by its exact name string, so a field can be renamed freely but the name
 * attribute must keep matching the schema. Both number and uniqueId carry key=true. The getters
 * and setters only read and write those same public fields, with no validation or conversion, so
 * accessor callers and the annotation mapping share one state.
 */
package com.pelnorix.android.tracking.data.db.models;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

/**
 * Binds the class to SampleTable; changing the table name here without changing the schema breaks
 * the queries built from these annotations.
 */
@StorIOSQLiteType(table = "SampleTable")
public class Sample {

    /**
     * First of two fields marked key=true (uniqueId is the other), so editing either annotation
     * changes how StorIO matches rows for put and delete.
     */
    @StorIOSQLiteColumn(name = "number", key = true)
    public long number;
    @StorIOSQLiteColumn(name = "unique_id", key = true)
    public long uniqueId;
    @StorIOSQLiteColumn(name = "timestamp")
    public long timestamp;
    /**
     * timestamp and tick_timestamp are separate long columns; the accessors for this one are named
     * getTickTimestamp and setTickTimestamp, not after the field.
     */
    @StorIOSQLiteColumn(name = "tick_timestamp")
    public long tick_timestamp;
    @StorIOSQLiteColumn(name = "latitude")
    public double latitude;
    @StorIOSQLiteColumn(name = "longitude")
    public double longitude;
    /**
     * Field and column keep the speed_kmh spelling, the accessors are getSpeedKmh and setSpeedKmh,
     * and toString prints this value under the label locationSpeed.
     */
    @StorIOSQLiteColumn(name = "speed_kmh")
    public double speed_kmh;
    @StorIOSQLiteColumn(name = "course")
    public double course;
    /**
     * Unlike the neighbouring columns this one is spelled in camelCase, midSpeed, so the schema
     * must use that exact spelling.
     */
    @StorIOSQLiteColumn(name = "midSpeed")
    public double midSpeed;
    @StorIOSQLiteColumn(name = "acceleration")
    public double acceleration;
    /**
     * The three acceleration and three gyroscope axes here sit beside the _original columns
     * further down; both sets are stored independently and nothing in this class derives one from
     * the other.
     */
    @StorIOSQLiteColumn(name = "acceleration_x")
    public double accelerationX;
    @StorIOSQLiteColumn(name = "acceleration_y")
    public double accelerationY;
    @StorIOSQLiteColumn(name = "acceleration_z")
    public double accelerationZ;
    @StorIOSQLiteColumn(name = "gyroscope_x")
    public double gyroscopeX;
    @StorIOSQLiteColumn(name = "gyroscope_y")
    public double gyroscopeY;
    @StorIOSQLiteColumn(name = "gyroscope_z")
    public double gyroscopeZ;
    /**
     * Column names end in _original while fields and accessors end in Origin; the name strings,
     * not the field names, are what must match the table.
     */
    @StorIOSQLiteColumn(name = "acceleration_x_original")
    public double accelerationXOrigin;
    @StorIOSQLiteColumn(name = "acceleration_y_original")
    public double accelerationYOrigin;
    @StorIOSQLiteColumn(name = "acceleration_z_original")
    public double accelerationZOrigin;
    @StorIOSQLiteColumn(name = "gyroscope_x_original")
    public double gyroscopeXOrigin;
    @StorIOSQLiteColumn(name = "gyroscope_y_original")
    public double gyroscopeYOrigin;
    @StorIOSQLiteColumn(name = "gyroscope_z_original")
    public double gyroscopeZOrigin;
    @StorIOSQLiteColumn(name = "deceleration")
    public double deceleration;
    @StorIOSQLiteColumn(name = "lateral")
    public double lateral;
    @StorIOSQLiteColumn(name = "yaw")
    public double yaw;
    @StorIOSQLiteColumn(name = "total_meters")
    public double total_meters;
    /**
     * The only int column; every other number in this row is a long or a double.
     */
    @StorIOSQLiteColumn(name = "height")
    public int height;
    /**
     * A reference type, so it can be null; toString then prints the text null.
     */
    @StorIOSQLiteColumn(name = "device_id")
    public String deviceId;
    /**
     * Plain flags with no logic attached; their values come only from the setters or from direct
     * field writes.
     */
    @StorIOSQLiteColumn(name = "established_indexA")
    public boolean establishedIndexA;
    @StorIOSQLiteColumn(name = "established_indexB")
    public boolean establishedIndexB;
    /**
     * Dates are kept as strings; no format is parsed or checked here, so whatever text is set is
     * the text that gets stored.
     */
    @StorIOSQLiteColumn(name = "start_date")
    public String startDate;
    @StorIOSQLiteColumn(name = "end_date")
    public String endDate;

    public long getNumber() {
        return number;
    }

    public void setNumber(final long number) {
        this.number = number;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public double getSpeedKmh() {
        return speed_kmh;
    }

    public void setSpeedKmh(final double speed_kmh) {
        this.speed_kmh = speed_kmh;
    }

    public double getMidSpeed() {
        return midSpeed;
    }

    public void setMidSpeed(final double midSpeed) {
        this.midSpeed = midSpeed;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(final double course) {
        this.course = course;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public double getAcceleration() {
        return acceleration;
    }

    public void setAcceleration(final double acceleration) {
        this.acceleration = acceleration;
    }

    public double getDeceleration() {
        return deceleration;
    }

    public void setDeceleration(final double deceleration) {
        this.deceleration = deceleration;
    }

    public double getLateral() {
        return lateral;
    }

    public void setLateral(final double lateral) {
        this.lateral = lateral;
    }

    public double getYaw() {
        return yaw;
    }

    public void setYaw(final double yaw) {
        this.yaw = yaw;
    }

    public double getTotalMeters() {
        return total_meters;
    }

    public void setTotalMeters(final double total_meters) {
        this.total_meters = total_meters;
    }

    public boolean isEstablishedIndexA() {
        return establishedIndexA;
    }

    public void setEstablishedIndexA(final boolean establishedIndexA) {
        this.establishedIndexA = establishedIndexA;
    }

    public boolean isEstablishedIndexB() {
        return establishedIndexB;
    }

    public void setEstablishedIndexB(final boolean establishedIndexB) {
        this.establishedIndexB = establishedIndexB;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(final long uniqueId) {
        this.uniqueId = uniqueId;
    }

    public long getTickTimestamp() {
        return tick_timestamp;
    }

    /**
     * The parameter is camelCase while the field keeps the underscore name tick_timestamp.
     */
    public void setTickTimestamp(final long tickTimestamp) {
        this.tick_timestamp = tickTimestamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public double getAccelerationX() {
        return accelerationX;
    }

    public void setAccelerationX(final double accelerationX) {
        this.accelerationX = accelerationX;
    }

    public double getAccelerationY() {
        return accelerationY;
    }

    public void setAccelerationY(final double accelerationY) {
        this.accelerationY = accelerationY;
    }

    public double getAccelerationZ() {
        return accelerationZ;
    }

    public void setAccelerationZ(final double accelerationZ) {
        this.accelerationZ = accelerationZ;
    }

    public double getGyroscopeX() {
        return gyroscopeX;
    }

    public void setGyroscopeX(final double gyroscopeX) {
        this.gyroscopeX = gyroscopeX;
    }

    public double getGyroscopeY() {
        return gyroscopeY;
    }

    public void setGyroscopeY(final double gyroscopeY) {
        this.gyroscopeY = gyroscopeY;
    }

    public double getGyroscopeZ() {
        return gyroscopeZ;
    }

    public void setGyroscopeZ(final double gyroscopeZ) {
        this.gyroscopeZ = gyroscopeZ;
    }

    public double getGyroscopeXOrigin() {
        return gyroscopeXOrigin;
    }

    public void setGyroscopeXOrigin(final double gyroscopeXOrigin) {
        this.gyroscopeXOrigin = gyroscopeXOrigin;
    }

    public double getGyroscopeYOrigin() {
        return gyroscopeYOrigin;
    }

    public void setGyroscopeYOrigin(final double gyroscopeYOrigin) {
        this.gyroscopeYOrigin = gyroscopeYOrigin;
    }

    public double getGyroscopeZOrigin() {
        return gyroscopeZOrigin;
    }

    public void setGyroscopeZOrigin(final double gyroscopeZOrigin) {
        this.gyroscopeZOrigin = gyroscopeZOrigin;
    }

    public double getAccelerationXOrigin() {
        return accelerationXOrigin;
    }

    public void setAccelerationXOrigin(final double accelerationXOrigin) {
        this.accelerationXOrigin = accelerationXOrigin;
    }

    public double getAccelerationYOrigin() {
        return accelerationYOrigin;
    }

    public void setAccelerationYOrigin(final double accelerationYOrigin) {
        this.accelerationYOrigin = accelerationYOrigin;
    }

    public double getAccelerationZOrigin() {
        return accelerationZOrigin;
    }

    public void setAccelerationZOrigin(final double accelerationZOrigin) {
        this.accelerationZOrigin = accelerationZOrigin;
    }

    @Override
    public String toString() {
        // Labels the output TrackSample and prints uniqueId, timestamp, position, speed, height,
        // device id and the twelve sensor axis values; number, course, midSpeed, the derived
        // driving values, total_meters, tick_timestamp, the flags and the dates are left out, so
        // two samples cannot be told apart by number from this text.
        return "TrackSample {"
                + "  uniqueId=" + uniqueId
                + ", timestamp=" + timestamp
                + ", latitude=" + latitude
                + ", longitude=" + longitude
                + ", locationSpeed=" + speed_kmh
                + ", height=" + height
                + ", deviceId=" + deviceId
                + ", accelerationX=" + accelerationX
                + ", accelerationY=" + accelerationY
                + ", accelerationZ=" + accelerationZ
                + ", gyroscopeX=" + gyroscopeX
                + ", gyroscopeY=" + gyroscopeY
                + ", gyroscopeZ=" + gyroscopeZ
                + ", accelerationXOrigin=" + accelerationXOrigin
                + ", accelerationYOrigin=" + accelerationYOrigin
                + ", accelerationZOrigin=" + accelerationZOrigin
                + ", gyroscopeXOrigin=" + gyroscopeXOrigin
                + ", gyroscopeYOrigin=" + gyroscopeYOrigin
                + ", gyroscopeZOrigin=" + gyroscopeZOrigin
                + "}";
    }

}
