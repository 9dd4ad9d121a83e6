/*
 * Writes an InputModel to table TEMO with timestamp acting as the row key: the update query
 * matches on it, and the delete resolver uses the same column. The eight values from
 * mapToContentValues serve both the insert and the update.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.pelnorix.android.tracking.data.db.models.InputModel;

public class InputModelStorIOSQLitePutResolver extends DefaultPutResolver<InputModel> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull InputModel object) {
        return InsertQuery.builder()
                .table("TEMO")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull InputModel object) {
        // Every row that shares this timestamp receives the same values.
        return UpdateQuery.builder()
                .table("TEMO")
                .where("timestamp = ?")
                .whereArgs(object.timestamp)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull InputModel object) {
        // The capacity of 8 matches the eight columns put below; it is only a sizing hint, so
        // adding a column still works.
        ContentValues contentValues = new ContentValues(8);

        contentValues.put("locationspeed", object.locationSpeed);
        contentValues.put("locationtrueheading", object.locationTrueHeading);
        contentValues.put("gyrotimestamp_sincereboot", object.gyroTimestamp_sinceReboot);
        contentValues.put("latitude", object.latitude);
        contentValues.put("accelerometertimestamp_sincereboot", object.accelerometerTimestamp_sinceReboot);
        // timestamp is included in the values, so an insert stores the key and an update rewrites
        // it with the same value it matched on.
        contentValues.put("timestamp", object.timestamp);
        contentValues.put("longitude", object.longitude);
        contentValues.put("height", object.height);

        return contentValues;
    }

}
