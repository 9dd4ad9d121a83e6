/*
 * Writes an android.location.Location into LocationTable, using TIME as the key for updates.
 * mapToContentValues flattens nine Location properties into columns that the get resolver reads
 * back by the same names; any other Location data, such as extras, is not stored and does not
 * survive a round trip.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.content.ContentValues;
import android.location.Location;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class LocationStorIOSQLitePutResolver extends DefaultPutResolver<Location> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Location object) {
        return InsertQuery.builder()
                .table("LocationTable")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Location object) {
        // Because rows are matched on TIME alone, a second location with the same time overwrites
        // the stored one instead of adding a row.
        return UpdateQuery.builder()
                .table("LocationTable")
                .where("TIME = ?")
                .whereArgs(object.getTime())
                .build();
    }

    @NonNull
    @Override
    protected ContentValues mapToContentValues(@NonNull Location object) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("ACCURACY", object.getAccuracy());
        contentValues.put("ALTITUDE", object.getAltitude());
        contentValues.put("BEARING", object.getBearing());
        contentValues.put("LATITUDE", object.getLatitude());
        contentValues.put("LONGITUDE", object.getLongitude());
        // HAS_SPEED is stored next to SPEED because getSpeed() returns 0 when there is no speed;
        // the get resolver checks this flag to restore that difference.
        contentValues.put("HAS_SPEED", object.hasSpeed());
        contentValues.put("SPEED", object.getSpeed());
        contentValues.put("PROVIDER", object.getProvider());
        contentValues.put("TIME", object.getTime());
        return contentValues;
    }

}
