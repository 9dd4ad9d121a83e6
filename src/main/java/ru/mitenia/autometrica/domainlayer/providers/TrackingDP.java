/*
 * Controls trip tracking and reads trip data. forceStart, forceStop, isTracking, setSwitch,
 * globalInit, logout and setDeviceId return directly. Dashboard info, trip lists, trip details,
 * origin dictionaries and period statistics arrive as rx Observables.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import android.support.annotation.NonNull;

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

import rx.Observable;

public interface TrackingDP {

    void forceStart();

    void forceStop();

    boolean isTracking();

    Observable<DashboardInfo> getDashboardInfo();

    /**
     * tripNumberSince is a boxed Integer and so may be null, unlike the int count. Each emission
     * is a whole array of tracks.
     */
    Observable<Track[]> getTrips(Integer tripNumberSince, int count);

    Observable<TrackDetails> getTripInfo(String id);

    /**
     * The no-argument overload emits the dictionary, and the two-argument overload applies
     * originCode to the trip id.
     */
    Observable<TrackOriginDictionary[]> changeTripDict();

    Observable<Void> changeTripDict(String trackId, String originCode);

    /**
     * Each of the five period statistics methods takes a non-null StatisticPeriod and emits one
     * details type for that period.
     */
    Observable<MileageDetails> getMileageStatistics(@NonNull StatisticPeriod period);

    Observable<SpeedDetails> getSpeedDetailStatistics(@NonNull StatisticPeriod period);

    Observable<PhoneDetails> getPhoneDetailStatistics(@NonNull StatisticPeriod period);

    Observable<DrivingTimeDetails> getDrivingTimeDetailsStatistics(@NonNull StatisticPeriod period);

    Observable<DrivingDetails> getDrivingDetailsStatistics(@NonNull StatisticPeriod period);

    /**
     * Emits Track items one at a time, not as an array like getTrips.
     */
    Observable<Track> getLostTrips();

    void globalInit();

    void logout();

    Observable<Long> getTrackStartDate();

    void setSwitch(boolean isOn);

    void setDeviceId(String deviceId);
}
