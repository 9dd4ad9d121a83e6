/*
 * Statistics queries, each returned as an rx Observable. Main results, awards, personal results
 * and weekly progress emit API response types directly.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import ru.mitenia.autometrica.datalayer.api.response.MainStatisticResponse;
import ru.mitenia.autometrica.datalayer.api.response.MyAwardsResponse;
import ru.mitenia.autometrica.datalayer.api.response.MyResultsResponse;
import ru.mitenia.autometrica.datalayer.api.response.WeeklyProgressResponse;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingType;
import ru.mitenia.autometrica.presentationlayer.models.CommonRatingModel;

import rx.Observable;

public interface StatisticDP {

    Observable<MainStatisticResponse> getMainResults();

    Observable<MyAwardsResponse> getMyAwards();

    /**
     * The only method here that takes an argument. The RatingType selects the rating, and the
     * result is a presentation-layer model rather than a response type.
     */
    Observable<CommonRatingModel> getCommonRatingModel(RatingType ratingType);

    Observable<MyResultsResponse> getMyResults();

    Observable<WeeklyProgressResponse> getWeeklyProgress();

}
