/*
 * Reads one TEMO row into a new InputModel, looking up each lowercase column by name and assigning
 * it to the matching camelCase field.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pelnorix.android.tracking.data.db.models.InputModel;

public class InputModelStorIOSQLiteGetResolver extends DefaultGetResolver<InputModel> {

    @NonNull
    @Override
    public InputModel mapFromCursor(@NonNull Cursor cursor) {
        InputModel inputModel = new InputModel();

        // Lookups use the exact lowercase names written by the put resolver; if a query's
        // projection leaves one out, getColumnIndex returns -1 and the read fails.
        inputModel.locationSpeed = cursor.getDouble(cursor.getColumnIndex("locationspeed"));
        inputModel.locationTrueHeading = (cursor.getDouble(cursor.getColumnIndex("locationtrueheading")));
        inputModel.gyroTimestamp_sinceReboot = (cursor.getDouble(cursor.getColumnIndex("gyrotimestamp_sincereboot")));
        inputModel.latitude = (cursor.getLong(cursor.getColumnIndex("latitude")));
        inputModel.accelerometerTimestamp_sinceReboot = (cursor.getDouble(cursor.getColumnIndex("accelerometertimestamp_sincereboot")));
        // timestamp is the column that the put and delete resolvers use to find this row again.
        inputModel.timestamp = (cursor.getLong(cursor.getColumnIndex("timestamp")));
        inputModel.longitude = (cursor.getLong(cursor.getColumnIndex("longitude")));
        inputModel.height = (cursor.getInt(cursor.getColumnIndex("height")));

        return inputModel;
    }

}
