/*
 * Supplies office data and the device location as RxJava Observables. getOfficesRemote requests
 * offices with the session token and stored office guid, saves the returned guid and the mapped
 * office list into SessionDP, then emits that list. getOfficesLocal emits the list SessionDP
 * holds. getMyLocation emits at most one fix, preferring the last known location and falling back
 * to a live high-accuracy update.
 */
package ru.mitenia.autometrica.di.modules;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.api.response.OfficesResponse;
import ru.mitenia.autometrica.datalayer.entity.mappers.OfficeMapper;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.OtherDP;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

import rx.Observable;

public class OtherDPImpl implements OtherDP {
    private final RestApi restApi;
    private final SessionDP sessionDP;
    private final OfficeMapper mapper;
    private final DPUtils dpUtils;
    private final ReactiveLocationProvider locationProvider;
    /**
     * High accuracy with a 1000 ms interval. It is used only for the fallback stream in
     * getMyLocation.
     */
    private LocationRequest locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(1000L);

    public OtherDPImpl(RestApi restApi,
                       SessionDP sessionDP,
                       DPUtils dpUtils,
                       OfficeMapper mapper,
                       ReactiveLocationProvider locationProvider) {
        this.restApi = restApi;
        this.sessionDP = sessionDP;
        this.dpUtils = dpUtils;
        this.mapper = mapper;
        this.locationProvider = locationProvider;
    }


    @Override
    public Observable<List<OfficeModel>> getOfficesRemote() {
        // handleAnswer gets an identity mapper, so the response passes through unchanged. For each
        // response, the guid is saved before mapping and the converted list is saved just before
        // the subscriber receives it.
        return restApi.getOffices(sessionDP.getToken(), sessionDP.getOfficeGuid())
                .compose(dpUtils.handleAnswer(response -> response))
                .doOnNext(response -> sessionDP.saveOfficeGuid(response.getGuid()))
                .map(OfficesResponse::getModelList)
                .map(mapper::convert)
                .doOnNext(sessionDP::saveOfficeModel);
    }

    @Override
    public Observable<List<OfficeModel>> getOfficesLocal() {
        // The stored list is read when this method is called, not when the Observable is
        // subscribed to.
        return Observable.just(sessionDP.getOfficeModel());
    }

    @Override
    public Observable<Location> getMyLocation() {
        // The first take(1) stops after one cached fix. If there is none, switchIfEmpty subscribes
        // to the update stream, and the outer take(1) ends that continuing stream after its first
        // fix.
        return locationProvider
                .getLastKnownLocation().take(1)
                .switchIfEmpty(locationProvider.getUpdatedLocation(locationRequest)).take(1);
    }
}
