/*
 * Loads one page of the user's trips from TrackingDP, converts them to TripsModel with
 * TripsMapper, and passes them to the mapper's sort together with the last model of the previous
 * page. setOffset must be called before each build. An offset of null or zero starts a fresh
 * listing by clearing the remembered model, so the first page is sorted with null.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;

import rx.Observable;

public class LoadMyTripsUseCase extends LoadUseCase<List<TripsModel>> {

    /**
     * Boxed, so a null offset can be passed on to getTrips; setOffset treats null the same as
     * zero.
     */
    private Integer offset;
    private int limit;
    private final TripsMapper tripsMapper;
    private TrackingDP trackingDP;
    /**
     * Last model of the most recent non-empty page emitted by this instance; null until a first
     * page arrives or after a reset.
     */
    private TripsModel tripsModel;

    @Inject
    public LoadMyTripsUseCase(SchedulersProvider schedulersProvider,
                              TripsMapper tripsMapper, TrackingDP trackingDP) {
        super(schedulersProvider);
        this.tripsMapper = tripsMapper;
        this.trackingDP = trackingDP;

    }

    @Override
    protected Observable<List<TripsModel>> buildUseCaseObservable() {
        // The last model of each emitted page is kept and passed to sort for the next page. An
        // empty page leaves the model from the page before it in place.
        return trackingDP.getTrips(offset, limit)
                .map(tripsMapper::convert)
                .map(tripsModels -> tripsMapper.sort(tripsModels, tripsModel))
                .doOnNext(tripsModels -> {if (!tripsModels.isEmpty()) tripsModel = tripsModels.get(tripsModels.size() - 1);});
    }

    public LoadMyTripsUseCase setOffset(Integer offset, int limit) {
        // Null or zero means the first page, so sort gets null here rather than a model carried
        // over from an earlier listing.
        if (offset == null || offset == 0)
            tripsModel = null;
        this.offset = offset;
        this.limit = limit;
        return this;
    }
}
