/*
 * Defines the column names of the sample table and builds the SQL statement that creates it. Each
 * row holds a position, speed, course, height, timing values and accelerometer and gyroscope
 * readings. The constants are shared between the query and any code that reads or writes these
 * columns, so renaming one changes the schema.
 */
package com.pelnorix.v2.sdk.model.database.tables

object SampleTable {
    /**
     * This column is declared as the autoincrement integer primary key, so inserts can leave it
     * out and SQLite assigns the next value.
     */
    const val ID: String = "ID"
    const val LATITUDE: String = "latitude"
    const val LONGITUDE: String = "longitude"
    const val TIMESTAMP: String = "timestamp"
    const val TICK_TIMESTAMP: String = "tick_timestamp"
    const val SPEED_KMH: String = "speed_kmh"
    const val MIDSPEED: String = "midSpeed"
    const val COURSE: String = "course"
    const val HEIGHT: String = "height"
    const val ACCELERATION: String = "acceleration"
    const val DECELERATION: String = "deceleration"
    const val LATERAL: String = "lateral"
    const val YAW: String = "yaw"
    const val TOTAL_METERS = "total_meters"
    const val ESTABLISHED_INDEXA = "established_indexA"
    const val ESTABLISHED_INDEXB = "established_indexB"
    const val START_DATE = "start_date"
    const val END_DATE = "end_date"
    const val UNIQUE_ID = "unique_id"
    const val NUMBER = "number"
    const val DEVICE_ID = "device_id"
    /**
     * Each axis has a current column and an "_original" column, both REAL. The query lists all six
     * current values before the six originals, so the table's column order differs from the order
     * declared here.
     */
    const val ACCELERATION_X = "acceleration_x"
    const val ACCELERATION_X_ORIGINAL = "acceleration_x_original"
    const val ACCELERATION_Y = "acceleration_y"
    const val ACCELERATION_Y_ORIGINAL = "acceleration_y_original"
    const val ACCELERATION_Z = "acceleration_z"
    const val ACCELERATION_Z_ORIGINAL = "acceleration_z_original"
    const val GYROSCOPE_X = "gyroscope_x"
    const val GYROSCOPE_X_ORIGINAL = "gyroscope_x_original"
    const val GYROSCOPE_Y = "gyroscope_y"
    const val GYROSCOPE_Y_ORIGINAL = "gyroscope_y_original"
    const val GYROSCOPE_Z = "gyroscope_z"
    const val GYROSCOPE_Z_ORIGINAL = "gyroscope_z_original"
    /**
     * Declared const so the query getter and callers can use it as a compile-time string.
     */
    const val TABLE: String = "SampleTable"

    /**
     * The getter rebuilds the string on every access. It is a plain CREATE TABLE with no IF NOT
     * EXISTS, so running it on a database that already has this table fails with an SQL error.
     */
    val createTableQuery: String
        get() = "CREATE TABLE $TABLE  ( " +
                "$ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$LATITUDE REAL," +
                "$LONGITUDE REAL," +
                "$TIMESTAMP INTEGER," +
                "$TICK_TIMESTAMP INTEGER," +
                "$SPEED_KMH REAL," +
                "$MIDSPEED REAL," +
                "$COURSE REAL," +
                "$HEIGHT INTEGER," +
                "$ACCELERATION REAL," +
                "$DECELERATION REAL," +
                "$LATERAL REAL," +
                "$YAW REAL," +
                "$TOTAL_METERS REAL," +
                "$ESTABLISHED_INDEXA INTEGER," +
                "$ESTABLISHED_INDEXB INTEGER," +
                "$START_DATE STRING," +
                "$END_DATE STRING," +
                "$UNIQUE_ID INTEGER," +
                "$NUMBER INTEGER," +
                "$DEVICE_ID STRING," +
                "$ACCELERATION_X REAL," +
                "$ACCELERATION_Y REAL," +
                "$ACCELERATION_Z REAL," +
                "$GYROSCOPE_X REAL," +
                "$GYROSCOPE_Y REAL," +
                "$GYROSCOPE_Z REAL," +
                "$ACCELERATION_X_ORIGINAL REAL," +
                "$ACCELERATION_Y_ORIGINAL REAL," +
                "$ACCELERATION_Z_ORIGINAL REAL," +
                "$GYROSCOPE_X_ORIGINAL REAL," +
                "$GYROSCOPE_Y_ORIGINAL REAL," +
                "$GYROSCOPE_Z_ORIGINAL REAL" +
                " );"
}
