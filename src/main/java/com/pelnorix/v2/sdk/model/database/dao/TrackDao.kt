/*
 * Reads and writes Track rows in TrackTable through the StorIO facade held by Database, and every
 * call blocks until SQLite returns. Track state is stored in track_state. closeOpenedTracks turns
 * running tracks into stopped ones, selectUnsentTracks returns the stopped ones, and
 * changeTrackState marks a single row as sent or failed by its id. Whole-object writes go through
 * the Track type mapping, while state changes use low-level updates that set only the track_state
 * column.
 */
package com.pelnorix.v2.sdk.model.database.dao

import android.content.ContentValues

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio.sqlite.queries.Query
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery
import com.pelnorix.v2.sdk.model.database.Database
import com.pelnorix.v2.sdk.model.database.models.Track
import com.pelnorix.v2.sdk.model.database.tables.TrackTable

class TrackDao(private val database: Database) {

    /**
     * Returns whether the put inserted a row, together with the id of the new row. insert and
     * update issue the same put and differ only in which flag of the result they read.
     */
    fun insert(track: Track): Pair<Boolean, Long?> {
        return with(database.instance.put().`object`(track).prepare().executeAsBlocking()) {
            Pair(this.wasInserted(), this.insertedId())
        }
    }

    /**
     * Returns wasUpdated from the same put result that insert uses, so it is true only when the
     * put changed an existing row.
     */
    fun update(track: Track): Boolean {
        return with(database.instance.put().`object`(track).prepare().executeAsBlocking()) {
            this.wasUpdated()
        }
    }

    fun count(): Int {
        return database.instance.get()
                .numberOfResults()
                .withQuery(Query.builder()
                        .table("TrackTable")
                        .build())
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Matches the row key column `id`, which is not the same column as `track_id` used by
     * selectByTrackId. Returns null when no row matches.
     */
    fun selectById(id: Int): Track? {
        return database.instance.get().`object`(Track::class.java)
                .withQuery(Query.builder()
                        .table("TrackTable")
                        .where("id = ?")
                        .whereArgs(id)
                        .build())
                .prepare()
                .executeAsBlocking()
    }


    fun selectByTrackId(trackId: Int): Track? {
        return database.instance.get().`object`(Track::class.java)
                .withQuery(Query.builder()
                        .table("TrackTable")
                        .where("track_id = ?")
                        .whereArgs(trackId)
                        .build())
                .prepare()
                .executeAsBlocking()
    }

    fun select(): Array<Track> {
        return database.instance.get().listOfObjects(Track::class.java)
                .withQuery(Query.builder()
                        .table("TrackTable")
                        .build())
                .prepare()
                .executeAsBlocking()
                .toTypedArray()

    }

    /**
     * Tracks in the STOPPED state count as unsent. Tracks that are still RUNNING or are already
     * SENT or FAILED_TO_SEND are left out.
     */
    fun selectUnsentTracks(): Array<Track> {
        return database.instance.get().listOfObjects(Track::class.java)
                .withQuery(Query.builder()
                        .table("TrackTable")
                        .where("track_state = ?")
                        .whereArgs(TrackTable.STATE.STOPPED.value)
                        .build())
                .prepare()
                .executeAsBlocking()
                .toTypedArray()
    }

    /**
     * Returns the number of rows removed: 0 when no row has this id.
     */
    fun deleteTrack(id: Int): Int {
        val deleteResult = database.instance.delete()
                .byQuery(DeleteQuery.builder()
                        .table("TrackTable")
                        .where("id = ?")
                        .whereArgs(id)
                        .build())
                .prepare()
                .executeAsBlocking()
        return deleteResult.numberOfRowsDeleted()
    }

    /**
     * Moves every RUNNING track to STOPPED in a single statement and returns the number of rows
     * changed. After this call, those tracks are picked up by selectUnsentTracks.
     */
    fun closeOpenedTracks(): Int {
        val cv = ContentValues()
        cv.put("track_state", TrackTable.STATE.STOPPED.value)
        return database.instance.lowLevel()
                .update(UpdateQuery.builder()
                        .table("TrackTable")
                        .where("track_state = ?")
                        .whereArgs(TrackTable.STATE.RUNNING.value)
                        .build(), cv)
    }

    fun closeTrackById(id: Int): Int {
        return changeTrackState(id, TrackTable.STATE.SENT)
    }

    fun failTrackById(id: Int): Int {
        return changeTrackState(id, TrackTable.STATE.FAILED_TO_SEND)
    }

    /**
     * Writes through lowLevel with a ContentValues that holds only track_state, so the other
     * columns and the Track resolvers are not touched. Returns the number of rows updated, which
     * is 0 when no row has this id.
     */
    private fun changeTrackState(id: Int, trackState: TrackTable.STATE): Int {
        val cv = ContentValues()
        cv.put("track_state", trackState.value)
        return database.instance.lowLevel()
                .update(UpdateQuery.builder()
                        .table("TrackTable")
                        .where("id = ?")
                        .whereArgs(id)
                        .build(), cv)
    }

    /**
     * Returns the latest start date among the running tracks. For example, start dates 100, 300
     * and 200 sort to 100, 200, 300, and last() gives 300. Returns null when no track is running.
     */
    fun getRunningTrackStartDate(): Long? {
        return selectRunningTracks().let { tracks ->
            if (tracks.isEmpty()) {
                null
            } else {
                tracks.sortedBy { it.startDate }
                        .last()
                        .startDate
            }
        }
    }

    fun selectRunningTracks(): Array<Track> {
        return database.instance.get().listOfObjects(Track::class.java)
                .withQuery(Query.builder()
                        .table("TrackTable")
                        .where("track_state = ?")
                        .whereArgs(TrackTable.STATE.RUNNING.value)
                        .build())
                .prepare()
                .executeAsBlocking()
                .toTypedArray()
    }

}
