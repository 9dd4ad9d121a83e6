/*
 * Checks the dashboard formatter, built on the Robolectric application context, against fixed
 * ratings and a fixed trip.
 */
package ru.mitenia.autometrica.presentationlayer.viewsutils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

import ru.mitenia.autometrica.presentationlayer.fragments.dashboard.DashboardTextFormatter;

/**
 * The dashboard's last-trip texts: a rating of 5 as a whole percent, the day and short month.
 */
@RunWith(RobolectricTestRunner.class)
public class TripsDetailInfoFormatterImplTest {

    @Test
    public void ratingIsTruncatedPercentOfFiveAndDateIsDayAndShortMonth() {
        DashboardTextFormatter formatter = new TripsDetailInfoFormatterImpl(RuntimeEnvironment.getApplication());

        assertEquals(50, formatter.convertRating(2.5));
        // 4.99 of 5 is 99.8 percent, so expecting 99 shows the fraction is dropped, not rounded.
        assertEquals(99, formatter.convertRating(4.99));
        // Month 2 is March, as Calendar months count from 0, and 4.2 of 5 gives 84.
        assertEquals("5 Mar, Tverskaya Arbat, рейтинг 84%", formatter.getInfoText(
                new GregorianCalendar(2024, 2, 5, 23, 59).getTime(), "Tverskaya", "Arbat", 4.2));
    }
}
