/*
 * Deletes OutputModel rows from OutputModelTable whose time_in_sec column equals the model's
 * time_in_sec field, so rows sharing that value are removed together.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pelnorix.android.tracking.data.db.models.OutputModel;

public class OutputModelStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<OutputModel> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull OutputModel object) {
        // Field and column share the name time_in_sec; renaming the column means updating this
        // string too.
        return DeleteQuery.builder()
                .table("OutputModelTable")
                .where("time_in_sec = ?")
                .whereArgs(object.time_in_sec)
                .build();
    }
}
