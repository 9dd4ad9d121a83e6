/*
 * Tells StorIO where and how to write a TrackSample into SampleTable. DefaultPutResolver uses the
 * where clause of the update query to choose between updating a matching row and inserting a new
 * one. Both paths take their columns from mapToContentValues, so the pair of unique_id and number
 * acts as the row's identity.
 */
package com.pelnorix.v2.sdk.model.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio.sqlite.queries.InsertQuery
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery
import com.pelnorix.v2.sdk.model.database.models.TrackSample

/**
 * Tells StorIO how to put [TrackSample] to DB
 */
class SampleStorIOSQLitePutResolver : DefaultPutResolver<TrackSample>() {

    /**
     * {@inheritDoc}
     */
    override fun mapToInsertQuery(`object`: TrackSample): InsertQuery {
        // An insert needs only the table name, because the columns come from mapToContentValues.
        return InsertQuery.builder()
            .table("SampleTable")
            .build()
    }

    /**
     * {@inheritDoc}
     */
    override fun mapToUpdateQuery(`object`: TrackSample): UpdateQuery {
        // This is the same unique_id and number pair the delete resolver matches on, so the row
        // updated here is the same row that delete would remove.
        return UpdateQuery.builder()
            .table("SampleTable")
            .where("unique_id=? AND number=?")
            .whereArgs(`object`.uniqueId, `object`.number)
            .build()
    }

    /**
     * {@inheritDoc}
     */
    override fun mapToContentValues(obj: TrackSample): ContentValues {
        // Every column the get resolver reads is put here, so a sample written and then read back
        // fills the same fields. unique_id and number are included as well, so an inserted row
        // carries its own lookup key.
        val contentValues = ContentValues()

        contentValues.put("end_date", obj.endDate)
        contentValues.put("unique_id", obj.uniqueId)
        contentValues.put("tick_timestamp", obj.tickTimestamp)
        contentValues.put("midSpeed", obj.midSpeed)
        contentValues.put("latitude", obj.latitude)
        contentValues.put("lateral", obj.lateral)
        contentValues.put("yaw", obj.yaw)
        contentValues.put("speed_kmh", obj.speedKmh)
        contentValues.put("deceleration", obj.deceleration)
        contentValues.put("acceleration", obj.acceleration)
        contentValues.put("number", obj.number)
        // Booleans go in through the Boolean overload, which SQLite stores as 1 or 0, and the get
        // resolver compares against exactly 1.
        contentValues.put("established_indexA", obj.isEstablishedIndexA)
        contentValues.put("established_indexB", obj.isEstablishedIndexB)
        contentValues.put("total_meters", obj.totalMeters)
        contentValues.put("course", obj.course)
        contentValues.put("longitude", obj.longitude)
        contentValues.put("timestamp", obj.timestamp)
        contentValues.put("height", obj.height)
        contentValues.put("start_date", obj.startDate)
        contentValues.put("device_id", obj.deviceId)
        contentValues.put("acceleration_x", obj.accelerationX)
        contentValues.put("acceleration_y", obj.accelerationY)
        contentValues.put("acceleration_z", obj.accelerationZ)
        contentValues.put("gyroscope_x", obj.gyroscopeX)
        contentValues.put("gyroscope_y", obj.gyroscopeY)
        contentValues.put("gyroscope_z", obj.gyroscopeZ)
        contentValues.put("acceleration_x_original", obj.accelerationXOrigin)
        contentValues.put("acceleration_y_original", obj.accelerationYOrigin)
        contentValues.put("acceleration_z_original", obj.accelerationZOrigin)
        contentValues.put("gyroscope_x_original", obj.gyroscopeXOrigin)
        contentValues.put("gyroscope_y_original", obj.gyroscopeYOrigin)
        contentValues.put("gyroscope_z_original", obj.gyroscopeZOrigin)

        return contentValues
    }
}
