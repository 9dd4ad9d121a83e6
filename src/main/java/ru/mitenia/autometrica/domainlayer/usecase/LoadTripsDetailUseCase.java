/*
 * Fetches the full information for one trip by its track id from TrackingDP and converts it to a
 * TripsDetailInfoModel with TripsMapper.convertFull. The id is mutable state set through
 * setTrackId, which returns the instance so the call can be chained before the use case runs.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.TripsDetailInfoModel;

import rx.Observable;

public class LoadTripsDetailUseCase extends LoadUseCase<TripsDetailInfoModel> {

    /**
     * Stays set between runs until setTrackId replaces it, so a repeated build reloads the same
     * trip.
     */
    private String trackId;
    private final TripsMapper tripsMapper;
    private TrackingDP trackingDP;

    @Inject
    public LoadTripsDetailUseCase(SchedulersProvider schedulersProvider,
                                  TrackingDP trackingDP, TripsMapper tripsMapper) {
        super(schedulersProvider);
        this.tripsMapper = tripsMapper;
        this.trackingDP = trackingDP;
    }

    @Override
    protected Observable<TripsDetailInfoModel> buildUseCaseObservable() {
        // trackId is read only when the observable is built, so setTrackId must be called first.
        // Until then the value is null.
        return trackingDP.getTripInfo(trackId)
                .map(tripsMapper::convertFull);
    }

    /**
     * Returns this so the id can be set and the use case started in one chained expression.
     */
    public LoadTripsDetailUseCase setTrackId(String trackId) {
        this.trackId = trackId;
        return this;
    }
}
