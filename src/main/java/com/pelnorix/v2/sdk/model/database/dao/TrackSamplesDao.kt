/*
 * Stores, counts, deletes and reads TrackSample rows in SampleTable through the StorIO facade held
 * by Database, and each call blocks until SQLite returns. The unique_id column ties samples to one
 * track: deleteSamples, selectSamplesByTrackId and countWithDatesByTrackId all filter on it, and
 * groupedTracks collapses the table to one row for each of its values.
 */
package com.pelnorix.v2.sdk.model.database.dao

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio.sqlite.queries.Query
import com.pelnorix.v2.sdk.model.database.Database
import com.pelnorix.v2.sdk.model.database.models.TrackSample

class TrackSamplesDao (private val database: Database){

    fun insertSample(sample: TrackSample): Boolean {
        return with(database.instance.put().`object`(sample).prepare().executeAsBlocking()) {
            this.wasInserted()
        }
    }

    /**
     * Removes every sample whose unique_id equals the given value and returns how many were
     * removed.
     */
    fun deleteSamples(trackId: Long): Int {
        with(database.instance.delete()
                .byQuery(DeleteQuery.builder()
                        .table("SampleTable")
                        .where("unique_id = ?")
                        .whereArgs(trackId)
                        .build())
                .prepare()
                .executeAsBlocking()) {
            return this.numberOfRowsDeleted()
        }
    }

    /**
     * The query has no where clause, so every row in SampleTable is deleted.
     */
    fun deleteAll(): Int {
        return with(database.instance.delete()
                .byQuery(DeleteQuery.builder()
                        .table("SampleTable")
                        .build())
                .prepare()
                .executeAsBlocking()) {
            numberOfRowsDeleted()
        }
    }

    fun count(): Int {
        return database.instance.get()
                .numberOfResults()
                .withQuery(Query.builder()
                        .table("SampleTable")
                        .build())
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Returns one sample for each distinct unique_id. Columns that are not grouped come from
     * whichever row SQLite chooses in each group, so only unique_id can be relied on.
     */
    fun groupedTracks(): List<TrackSample> {
        return database.instance.get().listOfObjects(TrackSample::class.java)
                .withQuery(Query.builder()
                        .table("SampleTable")
                        .groupBy("unique_id")
                        .build())
                .prepare()
                .executeAsBlocking()
    }

    /**
     * Samples come back in point number order.
     */
    fun selectSamplesByTrackId(id: Long): Array<TrackSample> {
        // The id is matched against unique_id, the same key used by deleteSamples. orderBy without
        // a direction sorts ascending.
        return database.instance.get().listOfObjects(TrackSample::class.java)
                .withQuery(Query.builder()
                        .table("SampleTable")
                        .where("unique_id = ?")
                        .whereArgs(id)
                        .orderBy("number")
                        .build())
                .prepare()
                .executeAsBlocking()
                .toTypedArray()
    }

    /**
     * Loads every sample of the track into memory and returns the earliest and latest timestamps,
     * each multiplied by 1000, together with the sample count. For example, timestamps 10, 25 and
     * 17 give (10000, 25000, 3).
     */
    fun countWithDatesByTrackId(id: Long): Triple<Long, Long, Int> =
            database.instance.get().listOfObjects(TrackSample::class.java)
                    .withQuery(Query.builder()
                            .table("SampleTable")
                            .where("unique_id = ?")
                            .whereArgs(id)
                            .build())
                    .prepare()
                    .executeAsBlocking()
                    .let { list ->
                        Pair(list.minBy { it.timestamp }, list.maxBy { it.timestamp }).let {
                            val size = list.size
                            // minBy and maxBy give null only for an empty list, so a track with no
                            // samples returns (0, 0, 0).
                            if (it.first != null && it.second != null) {
                                Triple(it.first!!.timestamp * 1000, it.second!!.timestamp * 1000, size)
                            } else {
                                Triple(0L, 0L, 0)
                            }
                        }
                    }

}
