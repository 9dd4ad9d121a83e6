/*
 * Maps an OutputModel onto OutputModelTable for StorIO's put operations. StorIO's default put
 * first looks for a row that matches mapToUpdateQuery's where clause and updates it if found. If
 * no row matches, it inserts through mapToInsertQuery. Either way, the values come from
 * mapToContentValues. Rows are keyed on time_in_sec alone, so a second model with the same
 * time_in_sec overwrites the first instead of adding a row. Scalar fields go to lowercase columns
 * of matching names, and each of seven Vector values is split into three columns ending in _x, _y
 * and _z.
 */
package com.pelnorix.android.tracking.data.db.resolvers;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;
import com.pelnorix.android.tracking.data.db.models.OutputModel;
import com.pelnorix.android.tracking.data.sensors.models.Vector;

public class OutputModelStorIOSQLitePutResolver extends DefaultPutResolver<OutputModel> {

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull OutputModel outputModel) {
        // Names only the table; the columns and their values come from mapToContentValues.
        return InsertQuery.builder()
                .table("OutputModelTable")
                .build();
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull OutputModel outputModel) {
        // The model's time_in_sec is the single where argument. A model with time_in_sec 12.5
        // updates the row whose time_in_sec equals 12.5, and it inserts a new row when no stored
        // value matches exactly.
        return UpdateQuery.builder()
                .table("OutputModelTable")
                .where("time_in_sec = ?")
                .whereArgs(outputModel.time_in_sec)
                .build();
    }

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull OutputModel outputModel) {
        // Built with default capacity; it grows to hold the 36 scalar entries and the 21 vector
        // entries below, 57 in all.
        ContentValues contentValues = new ContentValues();
        contentValues.put("accelx_longitudinal", outputModel.accelX_longitudinal);
        contentValues.put("turn_a", outputModel.turn_A);
        contentValues.put("gyroz_angle", outputModel.gyroZ_angle);
        contentValues.put("flag1", outputModel.flag1);
        contentValues.put("cosc", outputModel.cosC);
        contentValues.put("cosa", outputModel.cosA);
        contentValues.put("adoptedlengthxyavg", outputModel.adoptedLengthXYavg);
        contentValues.put("cosb", outputModel.cosB);
        contentValues.put("gyrox_angle", outputModel.gyroX_angle);
        // These Boolean values are kept by SQLite as 1 or 0, which the get resolver turns back
        // into true only for 1.
        contentValues.put("gravityadopindex", outputModel.gravityAdopIndex);
        contentValues.put("courseadopindex", outputModel.courseAdopIndex);
        contentValues.put("average_gyrorotationz", outputModel.average_GyroRotationZ);
        contentValues.put("index_a", outputModel.index_A);
        contentValues.put("index_b", outputModel.index_B);
        contentValues.put("accelz_adapted", outputModel.accelZ_adapted);
        contentValues.put("flag_final", outputModel.flag_final);
        contentValues.put("anglea", outputModel.angleA);
        contentValues.put("angleb", outputModel.angleB);
        contentValues.put("running_m", outputModel.running_m);
        contentValues.put("gyroy_angle", outputModel.gyroY_angle);
        contentValues.put("anglec", outputModel.angleC);
        contentValues.put("speedchangetime", outputModel.speedChangeTime);
        contentValues.put("accely_lateral", outputModel.accelY_lateral);
        contentValues.put("alpha2", outputModel.alpha2);
        contentValues.put("turn_b", outputModel.turn_B);
        contentValues.put("adoptedlengthxy", outputModel.adoptedLengthXY);
        contentValues.put("alpha3", outputModel.alpha3);
        contentValues.put("max_avg_z", outputModel.max_avg_z);
        contentValues.put("alpha4", outputModel.alpha4);
        contentValues.put("max_avg_y", outputModel.max_avg_y);
        // This is also the update key. If it changes on an already stored model, the next put
        // looks for a different row and leaves the old one in place.
        contentValues.put("time_in_sec", outputModel.time_in_sec);
        contentValues.put("max_avg_x", outputModel.max_avg_x);
        contentValues.put("sina", outputModel.sinA);
        contentValues.put("sinc", outputModel.sinC);
        contentValues.put("sinb", outputModel.sinB);
        contentValues.put("alpha1", outputModel.alpha1);

        // Each vector getter must return a non-null Vector here, or reading .x throws
        // NullPointerException and the whole put fails before any values reach the table.
        Vector accelerometerAcceleration = outputModel.getAccelerometerAcceleration();
        contentValues.put("accelerometeracceleration_x", accelerometerAcceleration.x);
        contentValues.put("accelerometeracceleration_y", accelerometerAcceleration.y);
        contentValues.put("accelerometeracceleration_z", accelerometerAcceleration.z);

        Vector gyroRotation = outputModel.getGyroRotation();
        contentValues.put("gyrorotation_x", gyroRotation.x);
        contentValues.put("gyrorotation_y", gyroRotation.y);
        contentValues.put("gyrorotation_z", gyroRotation.z);
        //accel_filtered
        Vector accelFiltered = outputModel.getAccelFiltered();
        contentValues.put("accel_filtered_x", accelFiltered.x);
        contentValues.put("accel_filtered_y", accelFiltered.y);
        contentValues.put("accel_filtered_z", accelFiltered.z);
        //gyrorotation_filter
        Vector gyroRotationFilter = outputModel.getGyroRotationFilter();
        contentValues.put("gyrorotation_filter_x", gyroRotationFilter.x);
        contentValues.put("gyrorotation_filter_y", gyroRotationFilter.y);
        contentValues.put("gyrorotation_filter_z", gyroRotationFilter.z);
        //accel_adapted
        Vector accelAdapted = outputModel.getAccelAdapted();
        contentValues.put("accel_adapted_x", accelAdapted.x);
        contentValues.put("accel_adapted_y", accelAdapted.y);
        contentValues.put("accel_adapted_z", accelAdapted.z);

        // Same x/y/z triple pattern as the vectors above, using the zero_spin_offset column
        // prefix.
        Vector ZeroSpinOffset = outputModel.getZeroSpinOffset();
        contentValues.put("zero_spin_offset_x", ZeroSpinOffset.x);
        contentValues.put("zero_spin_offset_y", ZeroSpinOffset.y);
        contentValues.put("zero_spin_offset_z", ZeroSpinOffset.z);

        Vector gyroRotationAdapted = outputModel.getGyroRotationAdapted();
        contentValues.put("gyrorotation_adapted_x", gyroRotationAdapted.x);
        contentValues.put("gyrorotation_adapted_y", gyroRotationAdapted.y);
        contentValues.put("gyrorotation_adapted_z", gyroRotationAdapted.z);

        return contentValues;
    }
}
