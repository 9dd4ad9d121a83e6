/*
 * Immutable description of one award: its day, id, name, description, condition, drawable resource
 * and whether it has been received.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

/**
 * Uses default Java serialization. Every field is a primitive or a String, so the whole object is
 * written.
 */
public class AwardsModel implements Serializable {
    private final int day;
    private final int awardId;
    private final String name;
    private final String description;
    private final String condition;
    private final boolean received;
    /**
     * A drawable resource id, and the only field that is not final, though nothing in this class
     * changes it after construction.
     */
    private int imageId;

    public AwardsModel(int day, int awardId, String name, String description, String condition, @DrawableRes int imageId, boolean received) {
        this.day = day;
        this.awardId = awardId;
        this.name = name;
        this.description = description;
        this.condition = condition;
        this.imageId = imageId;
        this.received = received;
    }

    public int getAwardId() {
        return awardId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCondition() {
        return condition;
    }

    public int getDay() {
        return day;
    }

    @DrawableRes
    public int getImageId() {
        return imageId;
    }

    public boolean isReceived() {
        return received;
    }
}
