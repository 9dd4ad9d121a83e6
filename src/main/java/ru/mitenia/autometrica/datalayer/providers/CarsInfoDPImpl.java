/*
 * Loads reference data from RestApi: the experience-year range, regions, car brands per region and
 * models per brand. Each request carries the session token and is composed with
 * DPUtils.handleAnswer. That turns a success into the mapped value and an error answer or
 * transport failure into a domain exception.
 */
package ru.mitenia.autometrica.datalayer.providers;

import java.util.Arrays;
import java.util.List;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.api.response.CarInfoResponse;
import ru.mitenia.autometrica.datalayer.api.response.RegionsInfoResponse;
import ru.mitenia.autometrica.datalayer.entity.CarRegion;
import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;

import rx.Observable;

public class CarsInfoDPImpl implements CarsInfoDP {

    private final RestApi restApi;
    private final DPUtils dpUtils;
    private final SessionDP sessionDP;

    public CarsInfoDPImpl(RestApi restApi, DPUtils dpUtils, SessionDP sessionDP) {
        this.restApi = restApi;
        this.dpUtils = dpUtils;
        this.sessionDP = sessionDP;
    }

    @Override
    public Observable<List<Integer>> getExp() {
        // The token is read when getExp is called, not when the result is subscribed. The range
        // becomes a two-element list in min, max order; for example, min 1960 and max 2020 give
        // [1960, 2020].
        return restApi.getExperienceFromRange(sessionDP.getToken())
                .compose(dpUtils.handleAnswer(range -> Arrays.asList(new Integer[]{range.getMin(), range.getMax()})));
    }

    @Override
    public Observable<List<CarRegion>> getRegions() {
        return restApi.getRegions(sessionDP.getToken())
                .compose(dpUtils.handleAnswer(RegionsInfoResponse::getRegions));
    }

    @Override
    public Observable<CarInfoResponse> getBrands(int regionId) {
        // The identity function passes the whole response through once handleAnswer has checked it
        // for errors.
        return restApi.getCarBrand(sessionDP.getToken(), regionId)
                .compose(dpUtils.handleAnswer(response -> response));
    }

    @Override
    public Observable<CarInfoResponse> getModels(int brandId) {
        return restApi.getCarModel(sessionDP.getToken(), brandId)
                .compose(dpUtils.handleAnswer(response -> response));
    }

}
