/*
 * Holds the summary scores from a server reply: the overall rating, the discount, and levels for
 * driving, time of day, speed, mileage and phone use. Each is an int that stays 0 when its key is
 * absent.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class MainStatisticResponse extends BaseResponse {
    @SerializedName("Rating")
    private int rating;
    @SerializedName("Discount")
    private int discount;
    @SerializedName("DrivingLevel")
    private int drivingLevel;
    /**
     * The field name and its key differ here: drivingTimeLevel is read from TimeOfDayScore, not
     * from a key ending in Level.
     */
    @SerializedName("TimeOfDayScore")
    private int drivingTimeLevel;
    @SerializedName("SpeedLevel")
    private int speedLevel;
    @SerializedName("MileageLevel")
    private int mileageLevel;
    @SerializedName("PhoneLevel")
    private int phoneLevel;


    public int getRating() {
        return rating;
    }

    public int getDiscount() {
        return discount;
    }

    public int getDrivingLevel() {
        return drivingLevel;
    }

    public int getDrivingTimeLevel() {
        return drivingTimeLevel;
    }

    public int getSpeedLevel() {
        return speedLevel;
    }

    public int getMileageLevel() {
        return mileageLevel;
    }

    public int getPhoneLevel() {
        return phoneLevel;
    }
}
