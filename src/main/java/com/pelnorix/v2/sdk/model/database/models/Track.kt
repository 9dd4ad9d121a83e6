package com.pelnorix.v2.sdk.model.database.models

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType
import com.pelnorix.v2.sdk.model.database.tables.TrackTable

/**
 * Data class for DB representation of the "Trip" entity
 * */
@StorIOSQLiteType(table = "TrackTable")
data class Track(
    @StorIOSQLiteColumn(name = "id") var id: Int = 0,
    @StorIOSQLiteColumn(name = "track_id") var trackId: Int = 0,
    @StorIOSQLiteColumn(name = "track_state") var state: Int = TrackTable.STATE.RUNNING.value,
    @StorIOSQLiteColumn(name = "start_date") var startDate: Long = 0
)
