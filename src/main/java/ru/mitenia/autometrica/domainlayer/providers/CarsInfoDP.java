package ru.mitenia.autometrica.domainlayer.providers;

import java.util.List;

import ru.mitenia.autometrica.datalayer.api.response.CarInfoResponse;
import ru.mitenia.autometrica.datalayer.entity.CarRegion;

import rx.Observable;

public interface CarsInfoDP {

    Observable<List<Integer>> getExp();

    Observable<List<CarRegion>> getRegions();

    /**
     * Models are looked up by brand id and brands by region id, so a brand is needed first.
     */
    Observable<CarInfoResponse> getModels(int brandId);

    Observable<CarInfoResponse> getBrands(int regionId);

}
