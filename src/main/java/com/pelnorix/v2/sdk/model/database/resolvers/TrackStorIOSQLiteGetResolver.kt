/*
 * Maps one TrackTable cursor row onto a fresh Track, looking up all four of its columns by name so
 * that column order does not matter.
 */
package com.pelnorix.v2.sdk.model.database.resolvers

import android.database.Cursor
import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver
import com.pelnorix.v2.sdk.model.database.models.Track

/**
 * Tells StorIO how to convert [Cursor] to [Track]
 */
class TrackStorIOSQLiteGetResolver : DefaultGetResolver<Track>() {

    /**
     * {@inheritDoc}
     */
    override fun mapFromCursor(cursor: Cursor): Track = Track().apply {
        id = cursor.getInt(cursor.getColumnIndex("id"))
        trackId = cursor.getInt(cursor.getColumnIndex("track_id"))
        // The state is taken as the raw int and is not checked against the STATE values.
        state = cursor.getInt(cursor.getColumnIndex("track_state"))
        startDate = cursor.getLong(cursor.getColumnIndex("start_date"))
    }
}
