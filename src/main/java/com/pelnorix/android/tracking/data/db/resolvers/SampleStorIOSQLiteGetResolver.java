/*
 * Maps one cursor row of SampleTable into a new Sample for StorIO reads, copying every column by
 * name into the Sample's fields. Strings, longs, ints and doubles are read as stored, and the two
 * established index columns become booleans. Column names match those
 * SampleStorIOSQLitePutResolver writes, including the mixed-case midSpeed and
 * established_indexA/B, so renaming a column on one side only breaks the mapping.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pelnorix.android.tracking.data.db.models.Sample;

public class SampleStorIOSQLiteGetResolver extends DefaultGetResolver<Sample> {


    /**
     * StorIO calls this with the cursor already on the row, and the cursor is left where it is.
     * getColumnIndex returns -1 for a name the query did not select, so each listed column must be
     * in the query's result.
     */
    @Override
    public
    @NonNull
    Sample mapFromCursor(@NonNull Cursor cursor) {

        Sample sample = new Sample();
        sample.startDate=(cursor.getString(cursor.getColumnIndex("start_date")));
        sample.endDate=(cursor.getString(cursor.getColumnIndex("end_date")));
        // unique_id together with number forms the key that the put and delete resolvers match on,
        // so these two values decide which stored row this object stands for.
        sample.uniqueId = (cursor.getLong(cursor.getColumnIndex("unique_id")));
        sample.tick_timestamp = (cursor.getLong(cursor.getColumnIndex("tick_timestamp")));
        sample.midSpeed = (cursor.getDouble(cursor.getColumnIndex("midSpeed")));
        sample.latitude = (cursor.getDouble(cursor.getColumnIndex("latitude")));
        sample.lateral = (cursor.getDouble(cursor.getColumnIndex("lateral")));
        sample.yaw = (cursor.getDouble(cursor.getColumnIndex("yaw")));
        sample.speed_kmh = (cursor.getDouble(cursor.getColumnIndex("speed_kmh")));
        sample.deceleration = (cursor.getDouble(cursor.getColumnIndex("deceleration")));
        sample.acceleration = (cursor.getDouble(cursor.getColumnIndex("acceleration")));
        sample.number = (cursor.getLong(cursor.getColumnIndex("number")));
        // Only a stored 1 yields true; 0 or any other integer gives false. This matches the 1 or 0
        // that the put resolver's Boolean values become in SQLite.
        sample.establishedIndexB = (cursor.getInt(cursor.getColumnIndex("established_indexB")) == 1);
        sample.establishedIndexA = (cursor.getInt(cursor.getColumnIndex("established_indexA")) == 1);
        sample.total_meters = (cursor.getDouble(cursor.getColumnIndex("total_meters")));
        sample.course = (cursor.getDouble(cursor.getColumnIndex("course")));
        sample.longitude = (cursor.getDouble(cursor.getColumnIndex("longitude")));
        sample.timestamp = (cursor.getLong(cursor.getColumnIndex("timestamp")));
        // height is read with getInt, unlike the double sensor columns around it.
        sample.height=(cursor.getInt(cursor.getColumnIndex("height")));
        sample.deviceId=(cursor.getString(cursor.getColumnIndex("device_id")));
        sample.accelerationX = cursor.getDouble(cursor.getColumnIndex("acceleration_x"));
        sample.accelerationY = cursor.getDouble(cursor.getColumnIndex("acceleration_y"));
        sample.accelerationZ = cursor.getDouble(cursor.getColumnIndex("acceleration_z"));
        sample.gyroscopeX = cursor.getDouble(cursor.getColumnIndex("gyroscope_x"));
        sample.gyroscopeY = cursor.getDouble(cursor.getColumnIndex("gyroscope_y"));
        sample.gyroscopeZ = cursor.getDouble(cursor.getColumnIndex("gyroscope_z"));
        // The *_original columns fill the fields ending in Origin; they are stored apart from the
        // plain acceleration and gyroscope columns above.
        sample.accelerationXOrigin = cursor.getDouble(cursor.getColumnIndex("acceleration_x_original"));
        sample.accelerationYOrigin = cursor.getDouble(cursor.getColumnIndex("acceleration_y_original"));
        sample.accelerationZOrigin = cursor.getDouble(cursor.getColumnIndex("acceleration_z_original"));
        sample.gyroscopeXOrigin = cursor.getDouble(cursor.getColumnIndex("gyroscope_x_original"));
        sample.gyroscopeYOrigin = cursor.getDouble(cursor.getColumnIndex("gyroscope_y_original"));
        sample.gyroscopeZOrigin = cursor.getDouble(cursor.getColumnIndex("gyroscope_z_original"));

        return sample;
    }
}
