/*
 * Defines the track table's column names and state codes, plus two create statements.
 * createTableQueryV5 has the same columns as createTableQuery with a start_date column added.
 */
package com.pelnorix.v2.sdk.model.database.tables

object TrackTable {

    /**
     * The stored code is value, not the ordinal. For example, RUNNING is stored as 1 although its
     * ordinal is 0.
     */
    enum class STATE(val value: Int) {
        RUNNING(1),
        STOPPED(2),
        SENT(3),
        FAILED_TO_SEND(4);
    }

    const val ID: String = "id"
    /**
     * Both create statements mark track_id UNIQUE, so a second row with the same track id is
     * rejected by SQLite.
     */
    const val TRACK_ID: String = "track_id"
    const val TRACK_STATE: String = "track_state"
    const val TABLE: String = "TrackTable"
    const val START_DATE: String = "start_date"

    val createTableQuery: String
        get() = "CREATE TABLE $TABLE( " +
                "$ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$TRACK_ID INTEGER UNIQUE," +
                "$TRACK_STATE INTEGER" +
                " );"

    /**
     * Same schema as createTableQuery plus start_date, declared with type LONG.
     */
    val createTableQueryV5: String
        get() = "CREATE TABLE $TABLE( " +
                "$ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$TRACK_ID INTEGER UNIQUE, " +
                "$TRACK_STATE INTEGER, " +
                "$START_DATE LONG" +
                " );"

}
