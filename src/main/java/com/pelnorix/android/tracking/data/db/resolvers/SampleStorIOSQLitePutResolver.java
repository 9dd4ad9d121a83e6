/*
 * Maps a Sample onto SampleTable for StorIO puts. The update query matches unique_id and number
 * together, so StorIO's default put updates the row with that pair when one exists and otherwise
 * inserts. mapToContentValues supplies the values for both paths, and its column names are the
 * ones the get resolver reads back.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.pelnorix.android.tracking.data.db.models.Sample;

public class SampleStorIOSQLitePutResolver extends DefaultPutResolver<Sample> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Sample sample) {
        // Names only the table; the columns and their values come from mapToContentValues.
        return InsertQuery.builder()
                .table("SampleTable")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Sample sample) {
        // A sample with unique_id 7 and number 3 updates only the row holding both values. The
        // same unique_id with number 4 finds no match and is inserted as a new row.
        return UpdateQuery.builder()
                .table("SampleTable")
                .where("unique_id=? AND number=?")
                .whereArgs(sample.getUniqueId(),sample.getNumber())
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Sample sample) {
        // The capacity of 32 equals the number of put calls below, so the map holds them without
        // growing. Any column added here makes it grow past that size.
        ContentValues contentValues = new ContentValues(32);
        // Some values come through getters and others straight from fields; both read the same
        // Sample instance.
        contentValues.put("end_date",sample.getEndDate());
        contentValues.put("unique_id", sample.getUniqueId());
        contentValues.put("tick_timestamp", sample.getTickTimestamp());
        contentValues.put("midSpeed", sample.getMidSpeed());
        contentValues.put("latitude", sample.getLatitude());
        contentValues.put("lateral", sample.getLateral());
        contentValues.put("yaw", sample.getYaw());
        contentValues.put("speed_kmh", sample.getSpeedKmh());
        contentValues.put("deceleration", sample.getDeceleration());
        contentValues.put("acceleration", sample.getAcceleration());
        contentValues.put("number", sample.getNumber());
        // These Booleans are kept by SQLite as 1 or 0, and the get resolver turns a stored value
        // back into true only when it is 1.
        contentValues.put("established_indexA", sample.establishedIndexA);
        contentValues.put("established_indexB", sample.establishedIndexB);
        contentValues.put("total_meters", sample.total_meters);
        contentValues.put("course", sample.course);
        contentValues.put("longitude", sample.longitude);
        contentValues.put("timestamp", sample.timestamp);
        contentValues.put("height", sample.height);
        contentValues.put("start_date", sample.startDate);
        contentValues.put("device_id", sample.deviceId);
        contentValues.put("acceleration_x", sample.accelerationX);
        contentValues.put("acceleration_y", sample.accelerationY);
        contentValues.put("acceleration_z", sample.accelerationZ);
        contentValues.put("gyroscope_x", sample.gyroscopeX);
        contentValues.put("gyroscope_y", sample.gyroscopeY);
        contentValues.put("gyroscope_z", sample.gyroscopeZ);
        // The original sensor values go to their own *_original columns, apart from the plain
        // acceleration and gyroscope columns written above.
        contentValues.put("acceleration_x_original", sample.accelerationXOrigin);
        contentValues.put("acceleration_y_original", sample.accelerationYOrigin);
        contentValues.put("acceleration_z_original", sample.accelerationZOrigin);
        contentValues.put("gyroscope_x_original", sample.gyroscopeXOrigin);
        contentValues.put("gyroscope_y_original", sample.gyroscopeYOrigin);
        contentValues.put("gyroscope_z_original", sample.gyroscopeZOrigin);
        return contentValues;
    }
}
