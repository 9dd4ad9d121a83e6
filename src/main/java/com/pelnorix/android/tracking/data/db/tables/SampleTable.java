/*
 * Defines the SampleTable column names and builds SQL text for that table. It provides the full
 * CREATE TABLE statement, one ALTER TABLE statement for each of thirteen columns (tick_timestamp
 * plus twelve accelerometer and gyroscope columns), and two lookups that return the rows with the
 * smallest or largest number for a given unique_id. Every method only returns a string; running it
 * and binding the lookups' single placeholder is up to the caller. The create statement already
 * contains every column the alter statements add.
 */
package com.pelnorix.android.tracking.data.db.tables;

import android.support.annotation.NonNull;

public class SampleTable {

    public static final String TABLE = "SampleTable";

    public static final String LATITUDE = "latitude";

    public static final String LONGITUDE = "longitude";

    public static final String TIMESTAMP = "timestamp";

    public static final String TICK_TIMESTAMP = "tick_timestamp";

    public static final String SPEED_KMH = "speed_kmh";

    public static final String MIDSPEED = "midSpeed";

    public static final String COURSE = "course";

    public static final String HEIGHT = "height";

    public static final String ACCELERATION = "acceleration";

    public static final String DECELERATION = "deceleration";

    public static final String LATERAL = "lateral";

    public static final String YAW = "yaw";

    public static final String TOTAL_METERS = "total_meters";

    public static final String ESTABLISHED_INDEXA = "established_indexA";

    public static final String ESTABLISHED_INDEXB = "established_indexB";

    public static final String START_DATE = "start_date";

    public static final String END_DATE = "end_date";

    /**
     * unique_id groups rows and number ranks them within a group. Both lookup queries depend on
     * this pair of columns.
     */
    public static final String UNIQUE_ID = "unique_id";

    public static final String NUMBER = "number";

    public static final String DEVICE_ID = "device_id";

    public static final String ACCELERATION_X = "acceleration_x";
    public static final String ACCELERATION_Y = "acceleration_y";
    public static final String ACCELERATION_Z = "acceleration_z";

    public static final String GYROSCOPE_X = "gyroscope_x";
    public static final String GYROSCOPE_Y = "gyroscope_y";
    public static final String GYROSCOPE_Z = "gyroscope_z";

    public static final String ACCELERATION_X_ORIGINAL = "acceleration_x_original";
    public static final String ACCELERATION_Y_ORIGINAL= "acceleration_y_original";
    public static final String ACCELERATION_Z_ORIGINAL = "acceleration_z_original";

    public static final String GYROSCOPE_X_ORIGINAL = "gyroscope_x_original";
    public static final String GYROSCOPE_Y_ORIGINAL = "gyroscope_y_original";
    public static final String GYROSCOPE_Z_ORIGINAL = "gyroscope_z_original";

    /**
     * Takes one bound argument, the unique_id. The subquery picks the smallest number among that
     * id's rows. If the id has no rows, the result is empty.
     */
    public static String getByMinNumberAndUniqueId(){
        return "SELECT * FROM " + TABLE
                + " WHERE " + TABLE + "." + UNIQUE_ID + " = ? AND " + TABLE + "." + NUMBER + "=" + "(SELECT MIN(s." + NUMBER + ") FROM " + TABLE + " AS s WHERE s."+ UNIQUE_ID +" = " + TABLE + "." + UNIQUE_ID + ")";
    }

    /**
     * Mirrors the min lookup, but the correlated subquery takes MAX instead. It compares only
     * against rows with the same unique_id, so if several rows for that id share the largest
     * number, every one of them is returned.
     */
    public static String getByMaxNumberAndUniqueId(){
        return "SELECT * FROM " + TABLE
                + " WHERE " + TABLE + "." + UNIQUE_ID + " = ? AND " + TABLE + "."+NUMBER+"="+ "(SELECT MAX(s."+ NUMBER +") FROM " + TABLE + " AS s WHERE s."+ UNIQUE_ID +" = " + TABLE + "." + UNIQUE_ID + ")";
    }

    /**
     * Builds text such as ALTER TABLE SampleTable ADD COLUMN gyroscope_x REAL. No default is
     * given, so SQLite fills the new column with NULL for existing rows and appends it at the end.
     * SQLite rejects a column that already exists, so each alter query can run only once on a
     * table that lacks that column, never after getCreateTableQuery.
     */
    private static String addNewColumnInTable(String table, String column, String columnType){
        return "ALTER TABLE " + table + " ADD COLUMN "+ column + " " + columnType + "";
    }

    /**
     * tick_timestamp is added as INTEGER, like timestamp. Every sensor column added by the methods
     * below is REAL.
     */
    public static String getAlterTableTickTimestampQuery(){
        return addNewColumnInTable(TABLE, TICK_TIMESTAMP, "INTEGER");
    }

    public static String getAlterAccelerationXQuery(){
        return addNewColumnInTable(TABLE, ACCELERATION_X, "REAL");
    }

    public static String getAlterAccelerationYQuery(){
        return addNewColumnInTable(TABLE, ACCELERATION_Y, "REAL");
    }

    public static String getAlterAccelerationZQuery(){
        return addNewColumnInTable(TABLE, ACCELERATION_Z, "REAL");
    }

    public static String getAlterGyroscopeXQuery(){
        return addNewColumnInTable(TABLE, GYROSCOPE_X, "REAL");
    }

    public static String getAlterGyroscopeYQuery(){
        return addNewColumnInTable(TABLE, GYROSCOPE_Y, "REAL");
    }

    public static String getAlterGyroscopeZQuery(){
        return addNewColumnInTable(TABLE, GYROSCOPE_Z, "REAL");
    }

    public static String getAlterAccelerationXOriginalQuery(){
        return addNewColumnInTable(TABLE, ACCELERATION_X_ORIGINAL, "REAL");
    }

    public static String getAlterAccelerationYOriginalQuery(){
        return addNewColumnInTable(TABLE, ACCELERATION_Y_ORIGINAL, "REAL");
    }

    public static String getAlterAccelerationZOriginalQuery(){
        return addNewColumnInTable(TABLE, ACCELERATION_Z_ORIGINAL, "REAL");
    }

    public static String getAlterGyroscopeXOriginalQuery(){
        return addNewColumnInTable(TABLE, GYROSCOPE_X_ORIGINAL, "REAL");
    }

    public static String getAlterGyroscopeYOriginalQuery(){
        return addNewColumnInTable(TABLE, GYROSCOPE_Y_ORIGINAL, "REAL");
    }

    public static String getAlterGyroscopeZOriginalQuery(){
        return addNewColumnInTable(TABLE, GYROSCOPE_Z_ORIGINAL ,"REAL");
    }


    /**
     * In a table created here, tick_timestamp sits right after timestamp. A table upgraded with
     * getAlterTableTickTimestampQuery has it as a later column instead, so read columns by name,
     * not by position. START_DATE and END_DATE use the type name STRING, which SQLite maps to
     * NUMERIC affinity, so a date text that parses as a number is stored as a number.
     */
    @NonNull
    public static String getCreateTableQuery(){
        return "CREATE TABLE " + TABLE + "( " +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                LATITUDE + " REAL," + LONGITUDE + " REAL," + TIMESTAMP + " INTEGER," + TICK_TIMESTAMP + " INTEGER," + SPEED_KMH + " REAL," +
                MIDSPEED + " REAL," + COURSE + " REAL," + HEIGHT + " INTEGER," + ACCELERATION + " REAL," + DECELERATION + " REAL," +
                LATERAL + " REAL," + YAW + " REAL," + TOTAL_METERS + " REAL," + ESTABLISHED_INDEXA + " INTEGER," + ESTABLISHED_INDEXB + " INTEGER," +
                START_DATE + " STRING," + END_DATE + " STRING," + UNIQUE_ID + " INTEGER," + NUMBER + " INTEGER," + DEVICE_ID + " TEXT," +

                ACCELERATION_X + " REAL,"+ ACCELERATION_Y + " REAL," + ACCELERATION_Z + " REAL," +
                GYROSCOPE_X + " REAL,"+ GYROSCOPE_Y + " REAL,"+ GYROSCOPE_Z + " REAL," +

                ACCELERATION_X_ORIGINAL + " REAL," + ACCELERATION_Y_ORIGINAL + " REAL," +
                ACCELERATION_Z_ORIGINAL + " REAL,"+ GYROSCOPE_X_ORIGINAL + " REAL," +
                GYROSCOPE_Y_ORIGINAL + " REAL,"+ GYROSCOPE_Z_ORIGINAL + " REAL"+

                " );";
    }
}
