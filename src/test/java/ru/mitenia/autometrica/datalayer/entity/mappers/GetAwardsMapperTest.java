/*
 * Checks that GetAwardsMapper counts days as whole calendar days, so the hour and milliseconds of
 * each date do not change the count.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

import ru.mitenia.autometrica.datalayer.api.response.MyAwardsResponse;
import ru.mitenia.autometrica.datalayer.entity.AwardListEntity;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModelWrapper;

public class GetAwardsMapperTest {

    @Test
    public void daysAreWholeCalendarDaysWhateverTheMilliseconds() {
        MyAwardsResponse response = new MyAwardsResponse();
        response.startTrackingDate = may(1, 10, 500);
        response.serverDate = may(3, 9, 100);
        AwardListEntity award = new AwardListEntity();
        award.awardId = 1;
        award.date = may(3, 8, 200);
        response.items = Collections.singletonList(award);

        AwardsModelWrapper awards = new GetAwardsMapper().convert(response);
        // From May 1 10:00 to May 3 09:00 is under 48 hours, yet 2 is expected because the
        // calendar days differ by two.
        assertEquals(2, awards.getAllDays());
        // The award at May 3 08:00 falls on day 2, counted from the tracking start.
        assertEquals(2, awards.getAwards().get(0).getDay());
    }

    /** The day of May 2024 at the hour and milliseconds, local time. */
    private static Date may(int day, int hour, int millis) {
        Calendar c = Calendar.getInstance();
        // clear() resets every field first, so the seconds and milliseconds of the current time do
        // not leak into the built date.
        c.clear();
        c.set(2024, Calendar.MAY, day, hour, 0);
        c.set(Calendar.MILLISECOND, millis);
        return c.getTime();
    }
}
