/*
 * Pairs a statistics snapshot with a float weekly rating. Both fields are final, but the snapshot
 * they point to stays mutable.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public class MainStatisticInfoWeeklyProgressModel {
    public final MainStatisticInfoModel mainStatisticInfoModel;
    public final float weeklyRating;

    public MainStatisticInfoWeeklyProgressModel(MainStatisticInfoModel mainStatisticInfoModel, float weeklyRating) {
        this.mainStatisticInfoModel = mainStatisticInfoModel;
        this.weeklyRating = weeklyRating;
    }
}
