package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating;

import android.support.annotation.StringRes;

import ru.mitenia.autometrica.R;

/**
 * A leaderboard ranking: the id is the server's RatingType code, the label the unit of its scores.
 */
public enum RatingType {
    RATING(1, R.string.rating_type_rating_label),
    DISTANCE(2, R.string.rating_type_distance_label);

    public final int id;
    @StringRes
    public final int label;

    RatingType(int id, @StringRes int label) {
        this.id = id;
        this.label = label;
    }
}
