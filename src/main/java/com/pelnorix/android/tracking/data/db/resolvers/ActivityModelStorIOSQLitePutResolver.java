/*
 * Tells StorIO how to write an ActivityModel into ActivityTable: the update targets the row whose
 * idd equals the model's id, and the insert targets the table with no key. StorIO's default put
 * picks between the two by whether a row matches the update's where clause, and uses the values
 * from mapToContentValues for either.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.pelnorix.android.tracking.data.db.models.ActivityModel;

public class ActivityModelStorIOSQLitePutResolver extends DefaultPutResolver<ActivityModel> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull ActivityModel object) {
        return InsertQuery.builder()
                .table("ActivityTable")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull ActivityModel object) {
        return UpdateQuery.builder()
                .table("ActivityTable")
                .where("idd = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull ActivityModel object) {
        ContentValues contentValues = new ContentValues(1);

        // Only TITLE is written; idd is not among the values, so an insert leaves the key to the
        // table and an update never changes it.
        contentValues.put("TITLE", object.title);

        return contentValues;
    }

}
