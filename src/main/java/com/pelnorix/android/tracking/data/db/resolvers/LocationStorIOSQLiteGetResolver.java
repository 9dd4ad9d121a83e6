/*
 * Rebuilds an android.location.Location from a LocationTable row, reading the same column names
 * the put resolver writes. Latitude, longitude and altitude pass through DoublesUtils.getSafe
 * before they are set.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.database.Cursor;
import android.location.Location;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pelnorix.android.tracking.utils.DoublesUtils;

public class LocationStorIOSQLiteGetResolver extends DefaultGetResolver<Location> {

    @NonNull
    @Override
    @SuppressWarnings("ResourceType")
    public Location mapFromCursor(@NonNull Cursor cursor) {
        // The Location constructor takes the provider, so PROVIDER is read first and the other
        // values are set afterwards.
        Location location = new Location(cursor.getString(cursor.getColumnIndex("PROVIDER")));
        location.setAccuracy(cursor.getFloat(cursor.getColumnIndex("ACCURACY")));
        location.setAltitude(DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("ALTITUDE"))));
        location.setBearing(cursor.getFloat(cursor.getColumnIndex("BEARING")));
        location.setLatitude(DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("LATITUDE"))));
        location.setLongitude(DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("LONGITUDE"))));

        // HAS_SPEED holds the stored hasSpeed() flag as 1 or 0; speed is set only when it is 1, so
        // a location saved without speed comes back with hasSpeed() false instead of a speed of 0.
        if(cursor.getInt(cursor.getColumnIndex("HAS_SPEED"))==1) {
            location.setSpeed(cursor.getFloat(cursor.getColumnIndex("SPEED")));
        }

        // TIME is also the key that the put and delete resolvers match on.
        location.setTime(cursor.getLong(cursor.getColumnIndex("TIME")));

        return location;
    }

}
