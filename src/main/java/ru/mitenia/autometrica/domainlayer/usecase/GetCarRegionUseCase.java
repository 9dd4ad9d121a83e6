/*
 * Loads the list of car regions through CarsInfoDP.getRegions and returns it unchanged to the
 * LoadUseCase base. It takes no parameters, so the stream can be built right after injection.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.CarRegion;
import ru.mitenia.autometrica.domainlayer.providers.CarsInfoDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class GetCarRegionUseCase extends LoadUseCase<List<CarRegion>> {
    private final CarsInfoDP carsInfoDP;

    @Inject
    public GetCarRegionUseCase(SchedulersProvider schedulersProvider, CarsInfoDP carsInfoDP) {
        super(schedulersProvider);

        this.carsInfoDP = carsInfoDP;
    }

    @Override
    protected Observable<List<CarRegion>> buildUseCaseObservable() {
        // Calls getRegions each time the stream is built, so every build starts a new request from
        // the provider.
        return carsInfoDP.getRegions();
    }
}
