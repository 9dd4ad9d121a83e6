/*
 * Builds the StorIO delete query for an ActivityModel, removing rows of ActivityTable whose idd
 * column equals the model's id field.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pelnorix.android.tracking.data.db.models.ActivityModel;

public class ActivityModelStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<ActivityModel> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull ActivityModel object) {
        // The column is named idd, not id; every row that shares that idd is removed.
        return DeleteQuery.builder()
                .table("ActivityTable")
                .where("idd = ?")
                .whereArgs(object.id)
                .build();
    }
}
