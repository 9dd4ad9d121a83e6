/*
 * Checks TripsMapper with the real formatter. sort marks a row whose date repeats the row before
 * it, and a page can be compared with the last row of the previous page. convert and convertFull
 * turn SDK tracks and track details into models. The helper builds tracks whose start dates are
 * local times written in the SDK's text format.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelnorix.v2.sdk.server.model.sdk.Track;
import com.pelnorix.v2.sdk.server.model.sdk.TrackDetails;
import com.pelnorix.v2.sdk.server.model.sdk.TrackPoint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.models.TripPointModel;
import ru.mitenia.autometrica.presentationlayer.models.TripsDetailInfoModel;
import ru.mitenia.autometrica.presentationlayer.models.TripsModel;
import ru.mitenia.autometrica.presentationlayer.viewsutils.TripsMapperFormatterImpl;

public class TripsMapperTest {

    private final TripsMapper mapper = new TripsMapper(new TripsMapperFormatterImpl());

    @Test
    public void dateIsHiddenForATripOnTheSameDayAsTheRowBefore() {
        // Tracks come newest first: May 2 18:00, May 2 09:00, May 1 20:00. Only the second shares
        // its day with the row above it, and with null as the previous row the first row keeps its
        // date.
        List<TripsModel> page = mapper.sort(mapper.convert(new Track[]{track(2, 18), track(2, 9), track(1, 20)}), null);
        assertFalse(page.get(0).isHideDate());
        assertTrue(page.get(1).isHideDate());
        assertFalse(page.get(2).isHideDate());

        // the next page's first row is compared with the last row shown
        List<TripsModel> next = mapper.sort(mapper.convert(new Track[]{track(1, 8)}), page.get(2));
        assertTrue(next.get(0).isHideDate());

        // the same day of the month before keeps its date
        TripsModel april = mapper.convert(track(1, 7));
        Calendar month = Calendar.getInstance();
        month.setTime(april.getDate());
        // One month back keeps the day of the month (April 1), so this row keeps its date only if
        // the month is compared as well as the day.
        month.add(Calendar.MONTH, -1);
        april.setDate(month.getTime());
        assertFalse(mapper.sort(Collections.singletonList(april), next.get(0)).get(0).isHideDate());
    }

    @Test
    public void durationsAndDistancesAreConvertedByTheFormatter() {
        Track track = track(3, 10);
        track.setDuration(2.9);
        track.setDistance(12.34);
        TripsModel row = mapper.convert(track);
        // 2.9 becomes 2, so the duration is cut down to a whole number, not rounded.
        assertEquals(2, row.getDuraction());
        assertEquals(12.34f, row.getDist(), 0);
        // The start time shows the local hour and minutes of the start date.
        assertEquals("10:00", row.getTimeStart());

        TrackDetails details = new TrackDetails();
        details.setDuration(1.5);
        details.setMidOverSpeedMileage(0.5);
        details.setHighOverSpeedMileage(1.25);
        TrackPoint alert = new TrackPoint();
        alert.setSpeedType("mid");
        alert.setAlertType("Acceleration");
        details.setPoints(new TrackPoint[]{alert, new TrackPoint()});
        TripsDetailInfoModel full = mapper.convertFull(details);
        // 1.5 in the details gives 90, a factor of 60.
        assertEquals(90, full.getTime());
        // Speed count is the sum of mid and high over-speed mileage: 0.5 + 1.25 = 1.75.
        assertEquals(1.75f, full.getSpeedCount(), 0);
        // No start date was set on the details, so the model's start date stays null.
        assertNull(full.getStartDate());
        TripPointModel point = full.getPoints().get(0);
        assertEquals(R.color.colorSpeedTypeMid, point.getSpeedColor());
        assertEquals(R.drawable.ic_alert_acceleration, point.getAlertTypeImage());
        // A point with neither speed type nor alert type set reports no type.
        assertFalse(full.getPoints().get(1).hasType());
    }

    /** A track starting on the day of May 2024 at the hour, local time. */
    private static Track track(int day, int hour) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2024, Calendar.MAY, day, hour, 0);
        Track track = new Track();
        // Z writes a numeric offset such as +0300, so the parsed start is the same instant as the
        // local time built above.
        track.setStartDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(start.getTime()));
        track.setEndDate(track.getStartDate());
        return track;
    }
}
