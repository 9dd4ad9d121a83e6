/*
 * Holds rating data and an isShareRanking flag, both fixed at construction.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public class LeaderboardModel {
    public final CommonRatingModel rating;
    public final boolean isShareRanking;

    public LeaderboardModel(CommonRatingModel rating, boolean isShareRanking) {
        this.rating = rating;
        this.isShareRanking = isShareRanking;
    }
}
