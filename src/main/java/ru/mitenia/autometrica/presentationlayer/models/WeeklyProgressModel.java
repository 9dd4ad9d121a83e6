/*
 * Holds one float; the accessors are named weeklyProgress but read and write the weeklyRating
 * field.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public class WeeklyProgressModel {
    private float weeklyRating;

    public float getWeeklyProgress() {
        return weeklyRating;
    }

    public void setWeeklyProgress(float weeklyRating) {
        this.weeklyRating = weeklyRating;
    }
}
