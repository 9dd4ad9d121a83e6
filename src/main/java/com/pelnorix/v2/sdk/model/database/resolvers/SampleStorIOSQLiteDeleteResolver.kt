/*
 * Builds the delete query StorIO runs for a TrackSample, picking out one SampleTable row by the
 * pair of unique_id and number.
 */
package com.pelnorix.v2.sdk.model.database.resolvers

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery
import com.pelnorix.v2.sdk.model.database.models.TrackSample

/**
 * Tells StorIO how to delete a [TrackSample]
 */
class SampleStorIOSQLiteDeleteResolver : DefaultDeleteResolver<TrackSample>() {
    /**
     * {@inheritDoc}
     */
    override fun mapToDeleteQuery(obj: TrackSample): DeleteQuery {
        // Arguments bind in placeholder order: uniqueId fills the first, number the second.
        return DeleteQuery.builder()
            .table("SampleTable")
            .where("unique_id= ?  AND number = ?")
            .whereArgs(obj.uniqueId,obj.number)
            .build()
    }
}
