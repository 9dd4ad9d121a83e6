/*
 * Turns the device location from OtherDP into a two-element list of floats, latitude first and
 * longitude second.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class GetMyCoordsUseCase extends LoadUseCase<List<Float>> {
	private final OtherDP otherDP;

	@Inject
	public GetMyCoordsUseCase(SchedulersProvider provider, OtherDP otherDP) {
		super(provider);
		this.otherDP = otherDP;
	}

	@Override
	protected Observable<List<Float>> buildUseCaseObservable() {
		// Each location becomes a new list, and the double coordinates are narrowed to float,
		// which keeps only about seven significant digits.
		return otherDP.getMyLocation()
		              .map(location -> Arrays.asList(((float) location.getLatitude()), ((float) location
			              .getLongitude())));
	}
}
