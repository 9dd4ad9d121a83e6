/*
 * Fetches trips from TrackingDP's getLostTrips and converts each result into a TripsModel with
 * TripsMapper.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.mappers.TripsMapper;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;

import rx.Observable;

public class LoadLastTripInfoUseCase extends LoadUseCase<TripsModel> {
	private final TripsMapper tripsMapper;
	private final TrackingDP trackingDP;

	@Inject
	public LoadLastTripInfoUseCase(SchedulersProvider provider, TripsMapper tripsMapper, TrackingDP trackingDP) {
		super(provider);
		this.tripsMapper = tripsMapper;
		this.trackingDP = trackingDP;
	}

	@Override
	protected Observable<TripsModel> buildUseCaseObservable() {
		// The mapper runs on each emitted item, so several emissions from the provider give
		// several TripsModel values, and an error passes through unchanged.
		return trackingDP.getLostTrips().map(tripsMapper::convert);
	}
}
