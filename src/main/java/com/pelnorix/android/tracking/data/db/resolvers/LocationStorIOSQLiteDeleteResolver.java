/*
 * Removes LocationTable rows whose TIME column equals Location.getTime(), so stored locations with
 * the same time are deleted together.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.location.Location;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class LocationStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Location> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Location object) {
        // TIME serves as the key because android.location.Location carries no id field.
        return DeleteQuery.builder()
                .table("LocationTable")
                .where("TIME = ?")
                .whereArgs(object.getTime())
                .build();
    }

}
