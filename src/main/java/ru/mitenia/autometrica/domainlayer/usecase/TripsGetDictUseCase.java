package ru.mitenia.autometrica.domainlayer.usecase;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary;

import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.TripType;

import rx.Observable;

public class TripsGetDictUseCase extends LoadUseCase<List<TrackOriginDictionary>> {

    private final TrackingDP trackingDP;
    private final Context context;

    @Inject
    public TripsGetDictUseCase(SchedulersProvider provider, TrackingDP trackingDP, Context context) {
        super(provider);
        this.trackingDP = trackingDP;
        this.context = context;
    }


    @Override
    protected Observable<List<TrackOriginDictionary>> buildUseCaseObservable() {
        // Flattens the dictionary list, keeps the offered trip types, sets each entry's display
        // name from resources by its trip type code, then collects the entries back into one list.
        // Entries are changed in place, so the list holds the same objects the tracking source
        // emitted.
        return trackingDP.changeTripDict()
                .flatMap(trackOriginDictionaries -> Observable.from(trackOriginDictionaries))
                .filter(this::isOfferedTripType)
                .flatMap(dictionary -> Observable.just(getItemName(dictionary)))
                .toList();

    }


    private Boolean isOfferedTripType(TrackOriginDictionary item){
        if (TextUtils.equals(item.getCode(), TripType.DRIVER.code) || TextUtils.equals(item.getCode(), TripType.PASSENGER.code)
                || TextUtils.equals(item.getCode(), TripType.MOTORCYCLE.code)|| TextUtils.equals(item.getCode(), TripType.OTHER.code))
            return true;
        else
            return false;
    }

    /**
     * The name comes from the string resource that TripType.from maps to the code. It overwrites
     * any name the entry already had.
     */
    private TrackOriginDictionary getItemName(TrackOriginDictionary item){
        item.setName(context.getResources().getString(TripType.from(item.getCode()).msg));
        return item;
    }




}
