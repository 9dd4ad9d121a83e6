/*
 * Sends a changed dictionary value for one trip to the tracking source. setValue stores the trip
 * id and the value, and the observable reads them when it is built, so setValue must be called
 * first.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class TripsChangeDictUseCase extends LoadUseCase<Void> {

    private final TrackingDP trackingDP;
    private String value;
    private String trackId;

    @Inject
    public TripsChangeDictUseCase(SchedulersProvider schedulers, TrackingDP trackingDP) {
        super(schedulers);
        this.trackingDP = trackingDP;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // Each result is replaced by null, so subscribers see one emission per result but none of
        // its content.
        return trackingDP.changeTripDict(trackId, this.value)
        .map(result -> null);
    }


    public TripsChangeDictUseCase setValue(String trackId,String value) {
        this.value = value;
        this.trackId = trackId;
        return this;
    }
}
