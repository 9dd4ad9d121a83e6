/*
 * Fetches statistics and rating data for the current user from the REST API. Each method reads the
 * session token when it is invoked and passes it to RestApi. The result goes through
 * dpUtils.handleAnswer with an identity mapper, so subscribers receive the response object itself
 * after DPUtils has handled it.
 */
package ru.mitenia.autometrica.datalayer.providers;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.api.response.MainStatisticResponse;
import ru.mitenia.autometrica.datalayer.api.response.MyAwardsResponse;
import ru.mitenia.autometrica.datalayer.api.response.MyResultsResponse;
import ru.mitenia.autometrica.datalayer.api.response.WeeklyProgressResponse;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.StatisticDP;
import ru.mitenia.autometrica.presentationlayer.fragments.lidearboard.rating.RatingType;
import ru.mitenia.autometrica.presentationlayer.models.CommonRatingModel;

import rx.Observable;

public class StatisticDPImpl implements StatisticDP {

    private final RestApi restApi;
    private final SessionDP sessionDP;
    private final DPUtils dpUtils;

    public StatisticDPImpl(RestApi restApi, SessionDP sessionDP, DPUtils dpUtils) {
        this.restApi = restApi;
        this.sessionDP = sessionDP;
        this.dpUtils = dpUtils;
    }

    /**
     * The token is captured when this method is called, not at subscription. An Observable built
     * before logout therefore still carries the old token when it is subscribed.
     */
    @Override
    public Observable<MyResultsResponse> getMyResults() {
        return restApi.getMyResults(sessionDP.getToken())
                .compose(dpUtils.handleAnswer(midResponse -> midResponse));
    }

    @Override
    public Observable<MainStatisticResponse> getMainResults() {
        return restApi.getMainStatistic(sessionDP.getToken())
                .compose(dpUtils.handleAnswer(midResponse -> midResponse));
    }

    @Override
    public Observable<WeeklyProgressResponse> getWeeklyProgress() {
        return restApi.getWeeklyProgress(sessionDP.getToken())
                .compose(dpUtils.handleAnswer(responce -> responce));
    }

    /**
     * The rating type's id selects which rating the server returns. After handleAnswer, the raw
     * response is converted with CommonRatingModel.from, so subscribers get the presentation model
     * rather than the API response.
     */
    @Override
    public Observable<CommonRatingModel> getCommonRatingModel(RatingType type){
        return restApi.getCommonRating(sessionDP.getToken(), type.id)
                .compose(dpUtils.handleAnswer(responce -> responce))
                .map(CommonRatingModel::from);
    }

    @Override
    public Observable<MyAwardsResponse> getMyAwards() {
        return restApi.getMyAwardsStatistic(sessionDP.getToken())
                .compose(dpUtils.handleAnswer(responce -> responce));
    }
}
