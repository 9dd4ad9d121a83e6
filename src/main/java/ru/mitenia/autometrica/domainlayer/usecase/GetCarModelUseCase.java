/*
 * Loads car models for an id through CarsInfoDP.getModels and returns the raw CarInfoResponse
 * stream. setId must be called before the stream is built, since id otherwise stays zero.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.api.response.CarInfoResponse;
import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class GetCarModelUseCase extends LoadUseCase<CarInfoResponse> {
    private int id;
    private CarsInfoDP carsInfoDP;

    @Inject
    public GetCarModelUseCase(SchedulersProvider schedulersProvider, CarsInfoDP carsInfoDP) {
        super(schedulersProvider);
        this.carsInfoDP = carsInfoDP;
    }

    /**
     * Returns this for chaining; the value is used only when the stream is built.
     */
    public GetCarModelUseCase setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    protected Observable<CarInfoResponse> buildUseCaseObservable() {
        // id is read here at build time, so later setId calls affect only streams built after
        // them.
        return carsInfoDP.getModels(id);
    }
}
