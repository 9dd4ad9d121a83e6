/*
 * Turns one ActivityTable cursor row into a new ActivityModel, copying the idd column into id and
 * TITLE into title.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pelnorix.android.tracking.data.db.models.ActivityModel;

public class ActivityModelStorIOSQLiteGetResolver extends DefaultGetResolver<ActivityModel> {

    @NonNull
    @Override
    public ActivityModel mapFromCursor(@NonNull Cursor cursor) {
        ActivityModel activityModel = new ActivityModel();

        // getColumnIndex looks columns up by exact name, so the query's projection must include
        // idd and TITLE or these reads fail.
        activityModel.id = cursor.getLong(cursor.getColumnIndex("idd"));
        activityModel.title = (cursor.getString(cursor.getColumnIndex("TITLE")));

        return activityModel;
    }

}
