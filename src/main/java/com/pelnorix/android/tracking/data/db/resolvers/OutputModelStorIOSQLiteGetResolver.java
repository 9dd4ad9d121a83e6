/*
 * Turns one row of OutputModelTable's cursor into a new OutputModel for StorIO's reads, copying
 * each scalar column by name into the field of the same meaning. Double columns pass through
 * DoublesUtils.getSafe before assignment, integer columns go in as read, and flag columns become
 * booleans by comparing the stored integer with 1. The column names are the same strings
 * OutputModelStorIOSQLitePutResolver writes, so a column rename has to be made in both classes at
 * once.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;
import com.pelnorix.android.tracking.data.db.models.OutputModel;
import com.pelnorix.android.tracking.utils.DoublesUtils;

/**
 * Holds no state of its own; every call works only on the cursor it is given.
 */
public class OutputModelStorIOSQLiteGetResolver extends DefaultGetResolver<OutputModel> {
    /**
     * StorIO calls this once per row with the cursor already positioned on that row; the method
     * neither moves nor closes the cursor. getColumnIndex returns -1 for a name the query did not
     * select, so every column listed here must be part of the query's result.
     */
    @Override
    public
    @NonNull
    OutputModel mapFromCursor(@NonNull Cursor cursor) {

        // A fresh model per row, so objects returned for different rows never share fields.
        OutputModel outputModel = new OutputModel();

        // Each double column is wrapped in DoublesUtils.getSafe before it reaches the field, while
        // int and flag columns skip that step.
        outputModel.accelX_longitudinal = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("accelx_longitudinal")));
        outputModel.turn_A = (cursor.getInt(cursor.getColumnIndex("turn_a")));
        outputModel.gyroZ_angle = DoublesUtils.getSafe((cursor.getDouble(cursor.getColumnIndex("gyroz_angle"))));
        outputModel.flag1 = (cursor.getInt(cursor.getColumnIndex("flag1")));
        outputModel.cosC = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("cosc")));
        outputModel.cosA = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("cosa")));
        outputModel.adoptedLengthXYavg = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("adoptedlengthxyavg")));
        outputModel.cosB = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("cosb")));
        outputModel.gyroX_angle = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("gyrox_angle")));
        // Booleans written through ContentValues are kept by SQLite as 1 or 0, and only exactly 1
        // reads back as true; 0, or any other integer such as 2, gives false.
        outputModel.gravityAdopIndex = (cursor.getInt(cursor.getColumnIndex("gravityadopindex")) == 1);
        outputModel.courseAdopIndex = (cursor.getInt(cursor.getColumnIndex("courseadopindex")) == 1);
        outputModel.average_GyroRotationZ = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("average_gyrorotationz")));
        outputModel.index_A = (cursor.getInt(cursor.getColumnIndex("index_a")) == 1);
        outputModel.index_B = (cursor.getInt(cursor.getColumnIndex("index_b")) == 1);
        outputModel.accelZ_adapted = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("accelz_adapted")));
        outputModel.flag_final = (cursor.getInt(cursor.getColumnIndex("flag_final")));
        outputModel.angleA = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("anglea")));
        outputModel.angleB = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("angleb")));
        outputModel.running_m = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("running_m")));
        outputModel.gyroY_angle = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("gyroy_angle")));
        outputModel.angleC = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("anglec")));
        outputModel.speedChangeTime = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("speedchangetime")));
        outputModel.accelY_lateral = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("accely_lateral")));
        outputModel.alpha2 = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("alpha2")));
        outputModel.turn_B = (cursor.getInt(cursor.getColumnIndex("turn_b")));
        outputModel.adoptedLengthXY = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("adoptedlengthxy")));
        outputModel.alpha3 = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("alpha3")));
        outputModel.max_avg_z = (cursor.getInt(cursor.getColumnIndex("max_avg_z")));
        outputModel.alpha4 = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("alpha4")));
        outputModel.max_avg_y = (cursor.getInt(cursor.getColumnIndex("max_avg_y")));
        // time_in_sec is the column the put resolver's update query matches on, so this value
        // identifies which row the model came from.
        outputModel.time_in_sec = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("time_in_sec")));
        outputModel.max_avg_x = (cursor.getInt(cursor.getColumnIndex("max_avg_x")));
        outputModel.sinA = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("sina")));
        outputModel.sinC = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("sinc")));
        outputModel.sinB = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("sinb")));
        outputModel.alpha1 = DoublesUtils.getSafe(cursor.getDouble(cursor.getColumnIndex("alpha1")));

        // Only the scalar columns are copied into the model; the x/y/z vector columns that the put
        // resolver writes are not read in this method.
        return outputModel;
    }
}
