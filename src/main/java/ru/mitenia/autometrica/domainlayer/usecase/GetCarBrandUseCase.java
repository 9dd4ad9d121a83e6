/*
 * Loads car brands for a region id through CarsInfoDP.getBrands and returns the raw
 * CarInfoResponse stream. setRegionId must be called before the stream is built, since id
 * otherwise stays zero.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.api.response.CarInfoResponse;
import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class GetCarBrandUseCase extends LoadUseCase<CarInfoResponse> {

    private int id;
    private CarsInfoDP carsInfoDP;

    @Inject
    public GetCarBrandUseCase(SchedulersProvider schedulersProvider, CarsInfoDP carsInfoDP) {
        super(schedulersProvider);
        this.carsInfoDP = carsInfoDP;
    }

    @Override
    protected Observable<CarInfoResponse> buildUseCaseObservable() {
        // id is read at build time, so it is the value from the most recent setRegionId.
        return carsInfoDP.getBrands(id);
    }

    /**
     * Returns this for chaining.
     */
    public GetCarBrandUseCase setRegionId(int id) {
        this.id = id;
        return this;
    }
}
