/*
 * Holds one award as Gson reads it from JSON, including the date it was received, which
 * GetAwardsMapper uses to place the award within a 30-day period.
 */
package ru.mitenia.autometrica.datalayer.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AwardListEntity {
    @SerializedName("AwardId")
    public int awardId;

    @SerializedName("Name")
    public String name;

    @SerializedName("Description")
    public String description;

    @SerializedName("Condition")
    public String condition;

    @SerializedName("IconUrl")
    public String iconUrl;

    /**
     * When null, GetAwardsMapper gives the award day -1.
     */
    @SerializedName("ReceivedDate")
    public Date date;

    @SerializedName("Received")
    public boolean received;
}
