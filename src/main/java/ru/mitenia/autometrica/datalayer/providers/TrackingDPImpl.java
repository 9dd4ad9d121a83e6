/*
 * Adapts the tracking SDK's TrackingApi singleton to the app's TrackingDP interface. globalInit
 * hands the SDK the context and a fixed set of settings. setDeviceId binds a device and tries to
 * switch tracking on, and logout clears the device ID again. Data queries wrap blocking SDK calls
 * in Observable.fromCallable, so nothing runs until subscription, and any exception is routed
 * through dpUtils.getThrowableObservableFunc1. Locale-aware queries derive the SDK locale from the
 * app's lang resource.
 */
package ru.mitenia.autometrica.datalayer.providers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.pelnorix.v2.sdk.Settings;
import com.pelnorix.v2.sdk.TrackingApi;
import com.pelnorix.v2.sdk.server.model.Locale;
import com.pelnorix.v2.sdk.server.model.StatisticPeriod;
import com.pelnorix.v2.sdk.server.model.sdk.DashboardInfo;
import com.pelnorix.v2.sdk.server.model.sdk.DrivingDetails;
import com.pelnorix.v2.sdk.server.model.sdk.DrivingTimeDetails;
import com.pelnorix.v2.sdk.server.model.sdk.MileageDetails;
import com.pelnorix.v2.sdk.server.model.sdk.PhoneDetails;
import com.pelnorix.v2.sdk.server.model.sdk.SpeedDetails;
import com.pelnorix.v2.sdk.server.model.sdk.Track;
import com.pelnorix.v2.sdk.server.model.sdk.TrackDetails;
import com.pelnorix.v2.sdk.server.model.sdk.TrackOriginDictionary;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;

import rx.Observable;
import rx.Subscription;

public class TrackingDPImpl implements TrackingDP {

    private final Context context;
    private Subscription subscription;
    private DPUtils dpUtils;

    public TrackingDPImpl(Context context, DPUtils dpUtils) {
        this.context = context;
        this.dpUtils = dpUtils;
    }

    @Override
    public void globalInit() {
        TrackingApi.getInstance().initialize(context, getSetting());
    }

    /**
     * Builds new settings on each call, using the SDK's high stop-tracking-time and high accuracy
     * presets.
     */
    private Settings getSetting() {
        return new Settings(true, Settings.getStopTrackingTimeHigh(), Settings.getAccuracyHigh(), true);
    }

    /**
     * Enabling goes through setSwitch. The device ID is always set, but the SDK is only switched
     * on when the location and storage permissions are granted.
     */
    @Override
    public void setDeviceId(String deviceId) {
        TrackingApi.getInstance().setDeviceID(deviceId);
        setSwitch(true);
    }

    /**
     * If any of the four permissions is missing (fine location, coarse location, read or write
     * external storage), the method returns without calling the SDK. In that case setSwitch(false)
     * also leaves the SDK's current state unchanged.
     */
    @Override
    public void setSwitch(boolean enable) {
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TrackingApi.getInstance().setEnableSdk(enable);
    }

    /**
     * forceStart and forceStop call the SDK directly, without the permission check that setSwitch
     * performs.
     */
    @Override
    public void forceStart() {
        TrackingApi.getInstance().startTracking();
    }

    @Override
    public void forceStop() {
        TrackingApi.getInstance().stopTracking();
    }

    @Override
    public boolean isTracking() {
        return TrackingApi.getInstance().isTracking();
    }

    @Override
    public Observable<Track[]> getTrips(Integer page, int pageSize) {

        // A null page starts from the first track. The locale is read from resources at
        // subscription time, not when this method is called.
        return Observable.fromCallable(() -> TrackingApi.getInstance()
                .getTracks(getLocale(), null, null, page == null ? 0 : page, pageSize))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    /**
     * Fetches page 0 with page size 1 and emits only the first track. If the SDK returns an empty
     * array, the Observable completes with no items.
     */
    @Override
    public Observable<Track> getLostTrips() {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getTracks(getLocale(), null, null, 0, 1))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1())
                .flatMap(tracks -> {
                    if (tracks.length != 0)
                        return Observable.just(tracks[0]);
                    return Observable.empty();
                });
    }

    /**
     * Maps the lang resource to the SDK locale. "ru" gives RU; "en" and any other value, for
     * example "de", give EN.
     */
    @NonNull
    private Locale getLocale() {
        String language = context.getString(R.string.lang);
        final Locale locale;

        switch (language) {
            case "ru":
                locale = Locale.RU;
                break;
            case "en":
                locale = Locale.EN;
                break;
            default:
                locale = Locale.EN;
                break;
        }
        return locale;
    }

    @Override
    public Observable<TrackDetails> getTripInfo(String id) {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getTrackDetails(id, getLocale()))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    @Override
    public Observable<Long> getTrackStartDate() {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getTrackStartDate())
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    /**
     * This no-argument overload returns the SDK's track origin dictionary in the current locale.
     * The two-argument overload below changes a track's origin instead.
     */
    @Override
    public Observable<TrackOriginDictionary[]> changeTripDict() {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getTrackOriginDict(getLocale()))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    /**
     * The callable returns null, so the Observable emits one null item once the origin change has
     * completed.
     */
    @Override
    public Observable<Void> changeTripDict(String trackId, String targetOriginType) {
        return Observable.<Void>fromCallable(() -> {
            TrackingApi.getInstance().changeTrackOrigin(trackId, targetOriginType);
            return null;
        }).onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    @Override
    public Observable<DashboardInfo> getDashboardInfo() {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getDashboardInfo())
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    /**
     * The statistic queries below differ only in the SDK method they call. Each passes the period
     * through unchanged and is deferred until subscription.
     */
    @Override
    public Observable<DrivingDetails> getDrivingDetailsStatistics(@NonNull StatisticPeriod period) {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getDrivingDetailsStatistics(period))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    @Override
    public Observable<DrivingTimeDetails> getDrivingTimeDetailsStatistics(@NonNull StatisticPeriod period) {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getDrivingTimeDetailsStatistics(period))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    @Override
    public Observable<MileageDetails> getMileageStatistics(@NonNull StatisticPeriod period) {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getMileageDetailsStatistics(period))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    @Override
    public Observable<PhoneDetails> getPhoneDetailStatistics(@NonNull StatisticPeriod period) {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getPhoneDetailStatistics(period))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    @Override
    public Observable<SpeedDetails> getSpeedDetailStatistics(@NonNull StatisticPeriod period) {
        return Observable.fromCallable(() -> TrackingApi.getInstance().getSpeedDetailStatistics(period))
                .onErrorResumeNext(dpUtils.getThrowableObservableFunc1());
    }

    /**
     * Any held subscription is cancelled and dropped before the SDK's device ID is cleared.
     * SessionDPImpl.logout calls this before clearing the token.
     */
    @Override
    public void logout() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        TrackingApi.getInstance().clearDeviceID();
    }
}
