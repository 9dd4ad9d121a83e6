/*
 * Defines the column names and the CREATE TABLE statement for a wide SQLite table of per-sample
 * sensor readings and values derived from them. Most column names exist only as these string
 * constants, and getCreateTableQuery joins them into one statement, so code that reads or writes a
 * column through a constant stays in step with the schema. The class only builds text and holds no
 * state; executing the statement is left to the caller.
 */
package com.pelnorix.android.tracking.data.db.tables;

import android.support.annotation.NonNull;

public class OutputModelTable {

    /**
     * Raw accelerometer axes and the two sensor timestamps. All five are REAL columns, so the
     * timestamps are stored as floating-point values rather than integers.
     */
    public static final String ACCELEROMETERACCELERATION_X = "accelerometeracceleration_x";
    public static final String ACCELEROMETERACCELERATION_Y = "accelerometeracceleration_y";
    public static final String ACCELEROMETERACCELERATION_Z = "accelerometeracceleration_z";
    public static final String ACCELEROMETERTIMESTAMP_SINCEREBOOT = "accelerometertimestamp_sincereboot";
    public static final String GYROTIMESTAMP_SINCEREBOOT = "gyrotimestamp_sincereboot";

    /**
     * Filtered accelerometer and gyroscope axes. Each group of three below follows the same x, y,
     * z pattern, and every one of them is declared REAL in the create query.
     */
    public static final String ACCEL_FILTERED_X = "accel_filtered_x";
    public static final String ACCEL_FILTERED_Y = "accel_filtered_y";
    public static final String ACCEL_FILTERED_Z = "accel_filtered_z";
    public static final String GYROROTATION_FILTER_X = "gyrorotation_filter_x";
    public static final String GYROROTATION_FILTER_Y = "gyrorotation_filter_y";
    public static final String GYROROTATION_FILTER_Z = "gyrorotation_filter_z";

    public static final String ACCEL_ADAPTED_X = "accel_adapted_x";
    public static final String ACCEL_ADAPTED_Y = "accel_adapted_y";
    public static final String ACCEL_ADAPTED_Z = "accel_adapted_z";

    /**
     * The trailing underscore appears only in the Java names. The column text has none, so the SQL
     * column is zero_spin_offset_x, not zero_spin_offset_x_.
     */
    public static final String ZERO_SPIN_OFFSET_X_ = "zero_spin_offset_x";
    public static final String ZERO_SPIN_OFFSET_Y_ = "zero_spin_offset_y";
    public static final String ZERO_SPIN_OFFSET_Z_ = "zero_spin_offset_z";

    public static final String GYROROTATION_ADAPTED_X = "gyrorotation_adapted_x";
    public static final String GYROROTATION_ADAPTED_Y = "gyrorotation_adapted_y";
    public static final String GYROROTATION_ADAPTED_Z = "gyrorotation_adapted_z";

    public static final String GYROROTATION_X = "gyrorotation_x";
    public static final String GYROROTATION_Y = "gyrorotation_y";
    public static final String GYROROTATION_Z = "gyrorotation_z";
    public static final String LOCATIONSPEED = "locationspeed";
    public static final String LOCATIONTRUEHEADING = "locationtrueheading";

    /**
     * The create query writes timestamp, latitude and longitude as literal text instead of using
     * these constants. The texts match now, but changing one of these three constants alone would
     * make queries name a column the created table lacks.
     */
    public static final String TIMESTAMP = "timestamp";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String HEIGHT = "height";

    /**
     * TABLE is the SQL table name used by getCreateTableQuery. The statement has no IF NOT EXISTS,
     * so SQLite raises an error if a table with this name already exists.
     */
    public static final String TABLE = "OutputModelTable";
    public static final String INPUT_MODEL_TABLE = "TEMO";

    public static final String ALPHA1 = "alpha1";
    public static final String ALPHA2 = "alpha2";
    public static final String ALPHA3 = "alpha3";
    public static final String ALPHA4 = "alpha4";
    public static final String ADOPTEDLENGTHXY = "adoptedlengthxy";
    public static final String ADOPTEDLENGTHXYAVG = "adoptedlengthxyavg";
    public static final String ACCELX_LONGITUDINAL = "accelx_longitudinal";
    public static final String ACCELY_LATERAL = "accely_lateral";
    public static final String ACCELZ_ADAPTED = "accelz_adapted";
    /**
     * As with timestamp, the create query spells max_avg_x as a literal while MAX_AVG_Y and
     * MAX_AVG_Z go through their constants, so this constant and that literal must be changed
     * together.
     */
    public static final String MAX_AVG_X = "max_avg_x";
    public static final String MAX_AVG_Y = "max_avg_y";
    public static final String MAX_AVG_Z = "max_avg_z";
    public static final String TURN_A = "turn_a";
    public static final String TURN_B = "turn_b";
    public static final String INDEX_A = "index_a";
    public static final String INDEX_B = "index_b";
    /**
     * The flag, turn and index columns are all declared INTEGER in the create query, unlike the
     * trigonometric and angle values above them, which are REAL.
     */
    public static final String FLAG_FINAL = "flag_final";
    public static final String FLAG1 = "flag1";
    public static final String TIME_IN_SEC = "time_in_sec";
    public static final String RUNNING_M = "running_m";
    public static final String AVERAGE_GYROROTATIONZ= "average_gyrorotationz";
    public static final String COSA = "cosa";
    public static final String COSB = "cosb";
    public static final String COSC = "cosc";
    public static final String SINA = "sina";
    public static final String SINB = "sinb";
    public static final String SINC = "sinc";
    public static final String ANGLEA = "anglea";
    public static final String ANGLEB = "angleb";
    public static final String ANGLEC = "anglec";
    public static final String GRAVITYADOPINDEX = "gravityadopindex";
    public static final String COURSEADOPINDEX = "courseadopindex";
    public static final String SPEEDCHANGETIME = "speedchangetime";
    public static final String GYROX_ANGLE = "gyrox_angle";
    public static final String GYROY_ANGLE = "gyroy_angle";
    public static final String GYROZ_ANGLE = "gyroz_angle";

    /**
     * Returns a single CREATE TABLE statement. It starts with an ID INTEGER PRIMARY KEY
     * AUTOINCREMENT, so SQLite never reuses an id even after rows are deleted. REAL columns for
     * measured and derived values follow, then INTEGER columns for height, time, coordinates,
     * maxima, flags, turns and indexes.
     */
    @NonNull
    public static String getCreateTableQuery() {
        // SQLite INTEGER affinity turns a stored real into an integer only when no precision is
        // lost. A latitude of 48.137 stays REAL in its INTEGER column, while 12.0 is stored as the
        // integer 12.
        return "CREATE TABLE " + TABLE + "( " +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +

                TIME_IN_SEC + " REAL," +
                RUNNING_M + " REAL," +
                SINA + " REAL," +
                COSA + " REAL," +
                SINB + " REAL," +
                COSB + " REAL," +
                SINC + " REAL," +
                COSC + " REAL," +
                ANGLEA + " REAL," +
                ANGLEB+ " REAL," +
                ANGLEC + " REAL," +
                AVERAGE_GYROROTATIONZ + " REAL," +
                SPEEDCHANGETIME + " REAL," +
                ADOPTEDLENGTHXY + " REAL," +
                ADOPTEDLENGTHXYAVG + " REAL," +
                ACCELX_LONGITUDINAL + " REAL," +
                ACCELY_LATERAL + " REAL," +
                ACCELZ_ADAPTED + " REAL," +
                GYROZ_ANGLE + " REAL," +
                GYROY_ANGLE + " REAL," +
                GYROX_ANGLE + " REAL," +

                ALPHA1 + " REAL," + ALPHA2 + " REAL," + ALPHA3 + " REAL," + ALPHA4 + " REAL," +

                ACCELEROMETERACCELERATION_X + " REAL," + ACCELEROMETERACCELERATION_Y + " REAL," +ACCELEROMETERACCELERATION_Z  + " REAL," +
                ACCEL_FILTERED_X + " REAL," + ACCEL_FILTERED_Y + " REAL," +ACCEL_FILTERED_Z  + " REAL," +
                GYROROTATION_FILTER_X + " REAL," + GYROROTATION_FILTER_Y + " REAL," +GYROROTATION_FILTER_Z  + " REAL," +
                ACCEL_ADAPTED_X + " REAL," + ACCEL_ADAPTED_Y + " REAL," +ACCEL_ADAPTED_Z  + " REAL," +
                ZERO_SPIN_OFFSET_X_ + " REAL," + ZERO_SPIN_OFFSET_Y_ + " REAL," +ZERO_SPIN_OFFSET_Z_  + " REAL," +
                GYROROTATION_ADAPTED_X + " REAL," + GYROROTATION_ADAPTED_Y + " REAL," +GYROROTATION_ADAPTED_Z  + " REAL," +
                GYROROTATION_X + " REAL," + GYROROTATION_Y + " REAL,"+  GYROROTATION_Z + " REAL,"+  LOCATIONSPEED + " REAL," +  LOCATIONTRUEHEADING + " REAL," +

                ACCELEROMETERTIMESTAMP_SINCEREBOOT + " REAL," + GYROTIMESTAMP_SINCEREBOOT + " REAL," + HEIGHT + " INTEGER,"+

                "timestamp INTEGER," +
                "latitude INTEGER," +
                "longitude INTEGER," +
                "max_avg_x INTEGER," + MAX_AVG_Y + " INTEGER," + MAX_AVG_Z + " INTEGER," +
                FLAG1 + " INTEGER," + FLAG_FINAL + " INTEGER," +
                TURN_A + " INTEGER," + TURN_B + " INTEGER," +
                GRAVITYADOPINDEX + " INTEGER," + COURSEADOPINDEX + " INTEGER," + INDEX_A + " INTEGER," + INDEX_B + " INTEGER );";
    }


}
