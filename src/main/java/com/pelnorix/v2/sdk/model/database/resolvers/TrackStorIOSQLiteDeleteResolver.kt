/*
 * Builds the delete query for a Track, removing the TrackTable row whose id column equals the id
 * of the object.
 */
package com.pelnorix.v2.sdk.model.database.resolvers

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery
import com.pelnorix.v2.sdk.model.database.models.Track

/**
 * Tells StorIO how to delete a [Track]
 */
class TrackStorIOSQLiteDeleteResolver : DefaultDeleteResolver<Track>() {
    /**
     * {@inheritDoc}
     */
    override fun mapToDeleteQuery(obj: Track): DeleteQuery {
        // With the default id of 0, only a row whose id is 0 matches.
        return DeleteQuery.builder()
            .table("TrackTable")
            .where("id= ? ")
            .whereArgs(obj.id)
            .build()
    }
}
