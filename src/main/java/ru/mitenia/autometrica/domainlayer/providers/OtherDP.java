/*
 * Office lists come from two sources, remote and local, with the same element type. There is also
 * one Observable of an Android Location.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import android.location.Location;

import java.util.List;

import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

import rx.Observable;

public interface OtherDP {

    Observable<List<OfficeModel>> getOfficesRemote();

    Observable<List<OfficeModel>> getOfficesLocal();

    Observable<Location> getMyLocation();

}
