/*
 * Holds mileage statistics: a rating, monthly and weekly averages, an expected yearly figure, a
 * summary total and one diagram series.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.DiagramEntity;

public class MileageDetailResponse extends BaseResponse {
    @SerializedName("MileageRating")
    public int mileageRating;
    /**
     * The mileage figures are floats, so fractional values from the server are kept. The rating
     * stays an int.
     */
    @SerializedName("AverageMileageForMonth")
    public float averageMileageForMonth;
    @SerializedName("AverageMileageForWeek")
    public float averageMileageForWeek;
    @SerializedName("MileageDiagram")
    public List<DiagramEntity> diagrams;
    @SerializedName("ExpectedYearMileage")
    public float expectedYearMileage;
    @SerializedName("MileageSummary")
    public float mileageSummary;
}
