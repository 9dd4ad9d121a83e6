package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BindType;
import ru.mitenia.autometrica.presentationlayer.models.LeaderboardModel;

/**
 * One leaderboard page: the current user and the ranking of one rating type.
 */
public interface RatingView extends BaseView, BindType<LeaderboardModel> {
}
