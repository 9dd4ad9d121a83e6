/*
 * Unit-tests the mapping from the statistics screen's period button ids to SDK periods, using the
 * Robolectric application only to construct the formatter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import static org.junit.Assert.assertEquals;

import com.pelnorix.v2.sdk.server.model.StatisticPeriod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.mitenia.autometrica.R;

/**
 * The period buttons map to the SDK's periods; no button or another id means all time.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticInfoTextFormatteImplTest {

    @Test
    public void periodButtonsMapToPeriods() {
        StatisticInfoTextFormatter formatter = new StatisticInfoTextFormatteImpl(RuntimeEnvironment.getApplication());

        assertEquals(StatisticPeriod.DAY, formatter.formatTimePeriod(R.id.main_stat_radio_day));
        assertEquals(StatisticPeriod.WEEK, formatter.formatTimePeriod(R.id.main_stat_radio_week));
        assertEquals(StatisticPeriod.ALL_TIME, formatter.formatTimePeriod(R.id.main_stat_radio_alltime));
        // -1 is what Android's RadioGroup reports when no button is checked, and it must fall back
        // to ALL_TIME like the all-time button.
        assertEquals(StatisticPeriod.ALL_TIME, formatter.formatTimePeriod(-1));
    }
}
