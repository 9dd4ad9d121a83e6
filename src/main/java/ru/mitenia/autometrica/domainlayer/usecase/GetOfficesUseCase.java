/*
 * Produces office lists sorted by distance from the device. The local offices from OtherDP come
 * first, then the remote ones. Each list is paired with a device location, and each OfficeModel
 * gets its distance and the device coordinates written in. A new list ordered nearest first is
 * then emitted.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

import rx.Observable;

public class GetOfficesUseCase extends LoadUseCase<List<OfficeModel>> {
	private OtherDP otherDP;

	@Inject
	public GetOfficesUseCase(SchedulersProvider provider, OtherDP otherDP, Context context) {
		super(provider);
		this.otherDP = otherDP;
	}

	@Override
	protected Observable<List<OfficeModel>> buildUseCaseObservable() {
		// concatMap keeps arrival order, so the local list's result is emitted before the remote
		// one's.
		return otherDP.getOfficesRemote()
		              .startWith(otherDP.getOfficesLocal())
		              .concatMap(this::getObservable);
	}

	@NonNull
	private Observable<List<OfficeModel>> getObservable(List<OfficeModel> officeModels) {
		return Observable.zip(otherDP.getMyLocation(), Observable.just(officeModels), (location, items) -> {
			// A null list yields null, which the filter drops, so nothing is emitted for it.
			if (officeModels == null) return null;
			for (OfficeModel office : items) {
				office.setDist(getDist(location, office.getLatitude(), office.getLongitude()));
				office.setMyLatitude(location.getLatitude());
				office.setMyLongitude(location.getLongitude());
			}
			// Sorting is ascending by distance in metres: offices at 1200, 300 and 850 come out as
			// 300, 850, 1200.
			return items;
		}).filter(items -> items != null).flatMap(items -> Observable.from(items)
		                                                            .toSortedList((a, b) -> Float.compare(a.getDist(), b
			                                                            .getDist())));
	}

	private float getDist(Location location, double latitude, double longitude) {
		float[] results = new float[1];
		Location.distanceBetween(location.getLatitude(), location.getLongitude(), latitude, longitude, results);
		return results[0];
	}
}
