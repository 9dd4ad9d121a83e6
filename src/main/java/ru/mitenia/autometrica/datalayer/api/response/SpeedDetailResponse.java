/*
 * Holds speed statistics: two diagram series, over-limit figures per 100 km, average and maximum
 * speed, and a speed rating.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.DiagramEntity;

public class SpeedDetailResponse extends BaseResponse {
    @SerializedName("DrivingOverSpeedLimitDiagram")
    public List<DiagramEntity> diagrams;
    @SerializedName("DrivingOverSpeedLimitMore20KmDiagram")
    public List<DiagramEntity> diagrams2;
    /**
     * The per-100 km figures are floats, so fractional rates survive. The speeds and the rating
     * are whole ints.
     */
    @SerializedName("DrivingOverSpeedLimitFor100Km")
    public float drivingOverSpeedLimitFor100Km;
    @SerializedName("DrivingOverSpeedLimitMore20KmFor100Km")
    public float drivingOverSpeedLimitMore20KmFor100Km;
    @SerializedName("AverageSpeed")
    public int averageSpeed;
    @SerializedName("MaximumSpeed")
    public int maximumSpeed;
    @SerializedName("SpeedRating")
    public int speedRating;

}
