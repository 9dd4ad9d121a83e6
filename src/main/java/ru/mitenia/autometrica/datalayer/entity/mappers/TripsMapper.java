/*
 * Converts SDK track objects into presentation models: a summary row per track, a detailed trip
 * view with its map points, and a pass that blanks repeated dates in a trip list. Parsing and
 * formatting of dates, times, durations and distances are left to the injected
 * TripsMapperFormatter. Single-object conversions return null for a null input. The array and list
 * conversions keep one entry per element, so a null element becomes a null entry.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import com.pelnorix.v2.sdk.server.model.sdk.Track;
import com.pelnorix.v2.sdk.server.model.sdk.TrackDetails;
import com.pelnorix.v2.sdk.server.model.sdk.TrackPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.mitenia.autometrica.domainlayer.AlertType;
import ru.mitenia.autometrica.domainlayer.SpeedType;
import ru.mitenia.autometrica.presentationlayer.models.TripPointModel;
import ru.mitenia.autometrica.presentationlayer.models.TripType;
import ru.mitenia.autometrica.presentationlayer.models.TripsDetailInfoModel;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;
import ru.mitenia.autometrica.presentationlayer.viewsutils.TripsMapperFormatter;

public class TripsMapper {
    /**
     * The only source of date parsing and of time, duration and distance formatting for the
     * convert methods.
     */
    private TripsMapperFormatter formatter;

    /**
     * Pattern "yyyy-MM-dd" gives the full calendar date, e.g. "2020-03-07". sort compares only
     * this string.
     */
    private SimpleDateFormat fullDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public TripsMapper(TripsMapperFormatter formatter) {
        this.formatter = formatter;
    }

    public TripsModel convert(Track model) {
        if (model == null)
            return null;

        final TripsModel m = new TripsModel();
        m.setStreetStart(model.getAddressStart());
        m.setStreetEnd(model.getAddressEnd());
        // Parsed once and used for both the stored date and the start time, so the two always
        // agree; the end date is parsed only to get its time.
        final Date date = formatter.parseDate(model.getStartDate());
        m.setDate(date);
        m.setTimeStart(formatter.getTime(date));
        m.setTimeEnd(formatter.getTime(formatter.parseDate(model.getEndDate())));
        // The summary takes the duration in minutes, while convertFull uses convertDurationSec for
        // the same raw value.
        m.setDuraction(formatter.convertDurationToMinute(model.getDuration()));
        m.setDist(formatter.convertDist(model.getDistance()));
        m.setId(model.getTrackId());
        m.setRating(model.getRating());
        m.setType(TripType.from(model.getOriginalCode()));
        m.setOriginChanged(model.getHasOriginChanged());
        return m;
    }

    public TripsDetailInfoModel convertFull(TrackDetails model) {
        if (model == null)
            return null;

        final TripsDetailInfoModel m = new TripsDetailInfoModel();
        m.setStartAddress(model.getAddressStart());
        m.setEndAddress(model.getAddressEnd());
        m.setStartDate(formatter.parseDate(model.getStartDate()));
        m.setEndDate(formatter.parseDate(model.getEndDate()));
        m.setTime(formatter.convertDurationSec(model.getDuration()));
        m.setDistance(formatter.convertDist(model.getDistance()));
        m.setAccelerationCount(model.getAccelerationCount());
        // This is a sum of high and mid over-speed mileage, not a count of events. For example,
        // 1.5 + 0.5 is stored as 2.0f. The sum is computed before the float cast.
        m.setSpeedCount((float) (model.getHighOverSpeedMileage() + model.getMidOverSpeedMileage()));
        m.setBrakingCount(model.getDecelerationCount());
        m.setPhoneCount((float) model.getPhoneUsage());
        m.setRating((float) model.getRating());
        // A track without points gets an empty list rather than null.
        m.setPoints(convertPoints(model.getPoints()));
        m.setOriginChanged(model.getHasOriginChanged());
        m.setType(TripType.from(model.getOriginalCode()));
        m.setTripTips(model.getDrivingTips());
        return m;
    }

    /**
     * A null array gives the immutable Collections.emptyList(), so callers must not add to it.
     * Otherwise the list is sized to the array and keeps its order.
     */
    List<TripPointModel> convertPoints(TrackPoint[] value) {
        if (value == null)
            return Collections.emptyList();

        final List<TripPointModel> result = new ArrayList<>(value.length);
        for (int i = 0; i < value.length; i++) {
            result.add(convert(value[i]));
        }
        return result;
    }

    TripPointModel convert(TrackPoint value) {
        if (value == null)
            return null;

        final TripPointModel point = new TripPointModel();
        point.setLongitude(value.getLongitude());
        point.setLatitude(value.getLatitude());
        // Speed type and alert type are turned into display resources here, so the point model
        // holds ready-to-use values.
        point.setSpeedColor(SpeedType.getColor(value.getSpeedType()));
        point.setAlertTypeImage(AlertType.getDrawableRes(value.getAlertType()));
        point.setUsePhone(value.getPhoneUsage());
        return point;
    }

    /**
     * Unlike the single-track overload there is no null check, so trips must be non-null. A null
     * element is passed to convert(Track) and stored as null.
     */
    public List<TripsModel> convert(Track[] trips) {
        final List<TripsModel> result = new ArrayList<>(trips.length);
        for (int i = 0; i < trips.length; i++) {
            result.add(convert(trips[i]));
        }
        return result;
    }

    /**
     * This does not reorder anything. It hides the date of each trip that falls on the same
     * calendar date as the trip before it. With no last shown trip, the first trip keeps its date;
     * otherwise the first trip is compared with lastShowingTrip. The given list is changed in
     * place and returned, so every trip and its date must be non-null.
     */
    public List<TripsModel> sort(List<TripsModel> trips, TripsModel lastShowingTrip) {

        // With no lastShowingTrip, index 0 has nothing to compare with and is skipped. Example:
        // trips at 2020-03-07 10:00, 2020-03-07 15:00 and 2020-03-08 09:00 with no last trip hide
        // only index 1. If lastShowingTrip is also on 2020-03-07, index 0 is hidden too.
        for (int i = lastShowingTrip == null ? 1 : 0; i < trips.size(); i++) {
            TripsModel previousTrip = i != 0 ? trips.get(i - 1) : lastShowingTrip;
            // Comparing formatted strings ignores the time of day, so two trips hours apart on one
            // calendar date count as equal.
            String previousDate = fullDate.format(previousTrip.getDate());
            TripsModel tripsModel = trips.get(i);
            if (previousDate.equals(fullDate.format(tripsModel.getDate())))
                tripsModel.hideDate();
        }
        return trips;
    }
}
