/*
 * Writes a Track to TrackTable. The update query is keyed on id, and DefaultPutResolver uses it to
 * decide whether to update an existing row or insert a new one.
 */
package com.pelnorix.v2.sdk.model.database.resolvers

import android.content.ContentValues
import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio.sqlite.queries.InsertQuery
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery
import com.pelnorix.v2.sdk.model.database.models.Track

/**
 * Tells StorIO how to put [Track] to DB
 */
class TrackStorIOSQLitePutResolver : DefaultPutResolver<Track>() {

    /**
     * {@inheritDoc}
     */
    override fun mapToInsertQuery(obj: Track): InsertQuery {
        return InsertQuery.builder()
                .table("TrackTable")
                .build()
    }

    /**
     * {@inheritDoc}
     */
    override fun mapToUpdateQuery(obj: Track): UpdateQuery {
        // id serves as the key both here and in the delete resolver.
        return UpdateQuery.builder()
                .table("TrackTable")
            .where("id=?")
                .whereArgs(obj.id)
                .build()
    }

    /**
     * {@inheritDoc}
     */
    override fun mapToContentValues(obj: Track): ContentValues {
        // Only three columns are put, with a matching capacity of 3. id is left out, so it is used
        // only to find the row and is never written from the object.
        val contentValues = ContentValues(3)
        contentValues.put("track_id", obj.trackId)
        contentValues.put("track_state", obj.state)
        contentValues.put("start_date", obj.startDate)

        return contentValues
    }
}
