/*
 * Deletes InputModel rows from table TEMO by matching the timestamp column, so every row sharing
 * that timestamp is removed, not just one.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pelnorix.android.tracking.data.db.models.InputModel;

public class InputModelStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<InputModel> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull InputModel object) {
        // TEMO is also the table name used by the put resolver; the two strings must change
        // together.
        return DeleteQuery.builder()
                .table("TEMO")
                .where("timestamp = ?")
                .whereArgs(object.timestamp)
                .build();
    }
}
