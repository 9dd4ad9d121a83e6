/*
 * One dated integer point of a chart series as Gson reads it from JSON; DrivingDetailResponse
 * holds lists of these.
 */
package ru.mitenia.autometrica.datalayer.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DiagramEntity {

    @SerializedName("Date")
    private Date date;

    @SerializedName("Value")
    private int value;

    public Date getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }
}
