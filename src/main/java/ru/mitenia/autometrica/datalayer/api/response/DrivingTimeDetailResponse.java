/*
 * Carries time-of-day driving statistics: a rating, hour totals, a daily average in minutes and
 * three diagram series, all public fields filled from the keys in their annotations.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.DiagramEntity;

public class DrivingTimeDetailResponse extends BaseResponse {
    @SerializedName("RatingTimeOfDay")
    public int ratingTimeOfDay;
    /**
     * The numbered field names do not say which period they hold: diagrams is night hours,
     * diagrams2 is rush hours and diagrams3 is day hours.
     */
    @SerializedName("NightHoursDiagram")
    public List<DiagramEntity> diagrams;
    @SerializedName("RushHoursDiagram")
    public List<DiagramEntity> diagrams2;
    @SerializedName("DayHoursDiagram")
    public List<DiagramEntity> diagrams3;
    @SerializedName("NightHours")
    public int nightHours;
    @SerializedName("RushHours")
    public int rushHours;
    @SerializedName("DailyAverageDrivingTimeMin")
    public int dailyAverageDrivingTimeMin;
    @SerializedName("TotalDriveTimeHours")
    public int totalDriveTimeHours;

}
