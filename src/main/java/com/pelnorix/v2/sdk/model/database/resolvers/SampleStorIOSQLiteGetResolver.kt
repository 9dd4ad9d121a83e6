/*
 * Turns one SampleTable cursor row into a TrackSample by filling a fresh default instance field by
 * field inside apply. Each column is found by name, so the query may return columns in any order.
 * The names must match those SampleStorIOSQLitePutResolver writes. Counters and timestamps are
 * read as longs, height as an int, flags as ints, and the measurements as doubles.
 */
package com.pelnorix.v2.sdk.model.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver
import com.pelnorix.v2.sdk.model.database.models.TrackSample

/**
 * Tells StorIO how to convert [Cursor] to [TrackSample]
 */
class SampleStorIOSQLiteGetResolver : DefaultGetResolver<TrackSample>() {

    /**
     * {@inheritDoc}
     */
    override fun mapFromCursor(cursor: Cursor): TrackSample = TrackSample().apply {
        // The two dates and, further down, device_id are read as text.
        startDate = cursor.getString(cursor.getColumnIndex("start_date"))
        endDate = cursor.getString(cursor.getColumnIndex("end_date"))
        uniqueId = cursor.getLong(cursor.getColumnIndex("unique_id"))
        tickTimestamp = cursor.getLong(cursor.getColumnIndex("tick_timestamp"))
        // This column is spelled midSpeed rather than in snake case like its neighbours, and the
        // put resolver writes the same spelling.
        midSpeed = cursor.getDouble(cursor.getColumnIndex("midSpeed"))
        latitude = cursor.getDouble(cursor.getColumnIndex("latitude"))
        lateral = cursor.getDouble(cursor.getColumnIndex("lateral"))
        yaw = cursor.getDouble(cursor.getColumnIndex("yaw"))
        speedKmh = cursor.getDouble(cursor.getColumnIndex("speed_kmh"))
        deceleration = cursor.getDouble(cursor.getColumnIndex("deceleration"))
        acceleration = cursor.getDouble(cursor.getColumnIndex("acceleration"))
        number = cursor.getLong(cursor.getColumnIndex("number"))
        // Each flag is stored as an integer and only exactly 1 yields true, so 0 or any other
        // value such as 2 yields false.
        isEstablishedIndexA = (cursor.getInt(cursor.getColumnIndex("established_indexA")) == 1)
        isEstablishedIndexB = (cursor.getInt(cursor.getColumnIndex("established_indexB")) == 1)
        totalMeters = cursor.getDouble(cursor.getColumnIndex("total_meters"))
        course = cursor.getDouble(cursor.getColumnIndex("course"))
        longitude = cursor.getDouble(cursor.getColumnIndex("longitude"))
        timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"))
        height = cursor.getInt(cursor.getColumnIndex("height"))
        deviceId = cursor.getString(cursor.getColumnIndex("device_id"))
        accelerationX = cursor.getDouble(cursor.getColumnIndex("acceleration_x"))
        accelerationY = cursor.getDouble(cursor.getColumnIndex("acceleration_y"))
        accelerationZ = cursor.getDouble(cursor.getColumnIndex("acceleration_z"))
        gyroscopeX = cursor.getDouble(cursor.getColumnIndex("gyroscope_x"))
        gyroscopeY = cursor.getDouble(cursor.getColumnIndex("gyroscope_y"))
        gyroscopeZ = cursor.getDouble(cursor.getColumnIndex("gyroscope_z"))
        // The *_original columns fill the fields whose names end in Origin, and they are kept
        // apart from the plain axis columns read just above.
        accelerationXOrigin = cursor.getDouble(cursor.getColumnIndex("acceleration_x_original"))
        accelerationYOrigin = cursor.getDouble(cursor.getColumnIndex("acceleration_y_original"))
        accelerationZOrigin = cursor.getDouble(cursor.getColumnIndex("acceleration_z_original"))
        gyroscopeXOrigin = cursor.getDouble(cursor.getColumnIndex("gyroscope_x_original"))
        gyroscopeYOrigin = cursor.getDouble(cursor.getColumnIndex("gyroscope_y_original"))
        gyroscopeZOrigin = cursor.getDouble(cursor.getColumnIndex("gyroscope_z_original"))
    }
}
