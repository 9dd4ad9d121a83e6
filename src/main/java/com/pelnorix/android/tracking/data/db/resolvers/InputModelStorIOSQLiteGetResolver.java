package com.pelnorix.android.tracking.data.db.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pelnorix.android.tracking.data.db.models.InputModel;

public class InputModelStorIOSQLiteGetResolver extends DefaultGetResolver<InputModel> {

    @NonNull
    @Override
    public InputModel mapFromCursor(@NonNull Cursor cursor) {
        InputModel student = new InputModel();

        // These column names must match the ones the put resolver writes. A name that differs
        // gives index -1, and the read then fails.
        student.locationSpeed = cursor.getDouble(cursor.getColumnIndex("locationspeed"));
        student.locationTrueHeading = (cursor.getDouble(cursor.getColumnIndex("locationtrueheading")));
        student.gyroTimestamp_sinceReboot = (cursor.getDouble(cursor.getColumnIndex("gyrotimestamp_sincereboot")));
        student.latitude = (cursor.getLong(cursor.getColumnIndex("latitude")));
        student.accelerometerTimestamp_sinceReboot = (cursor.getDouble(cursor.getColumnIndex("accelerometertimestamp_sincereboot")));
        student.timestamp = (cursor.getLong(cursor.getColumnIndex("timestamp")));
        student.longitude = (cursor.getLong(cursor.getColumnIndex("longitude")));
        // height is read as an int, so it matches the integer value the put resolver stores.
        student.height = (cursor.getInt(cursor.getColumnIndex("height")));

        return student;
    }

}
