/*
 * Driving-style statistics response that extends BaseResponse with a rating, per-100-km
 * frequencies and period counts for heavy braking and active acceleration, plus one dated series
 * for each; Gson fills the fields by their JSON names.
 */
package ru.mitenia.autometrica.datalayer.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.api.response.BaseResponse;

public class DrivingDetailResponse extends BaseResponse {

    @SerializedName("DrivingRating")
    public int drivingRating;
    @SerializedName("HeavyBrakingFrequencyFor100Km")
    public int heavyBrakingFrequencyFor100Km;
    @SerializedName("ActiveAccelerationFrequencyFor100Km")
    public int activeAccelerationFrequencyFor100Km;
    @SerializedName("HeavyBrakingCountForPeriod")
    public int heavyBrakingCountForPeriod;
    @SerializedName("ActiveAccelerationCountForPeriod")
    public int activeAccelerationCountForPeriod;
    @SerializedName("HeavyBrakingDiagram")
    public List<DiagramEntity> diagrams;
    /**
     * Holds the active-acceleration series; diagrams holds the heavy-braking one.
     */
    @SerializedName("ActiveAccelerationDiagram")
    public List<DiagramEntity> diagrams2;
}
