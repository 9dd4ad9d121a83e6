/*
 * Deletes a Sample by the pair unique_id and number, the same pair the put resolver updates on. A
 * sample with unique_id 7 and number 3 removes only the row holding both values.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pelnorix.android.tracking.data.db.models.Sample;

public class SampleStorIOSQLiteDeleteResolver extends DefaultDeleteResolver<Sample> {
    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Sample sample) {
        return DeleteQuery.builder()
                .table("SampleTable")
                .where("unique_id= ?  AND number = ?")
                .whereArgs(sample.getUniqueId(), sample.getNumber())
                .build();
    }
}
