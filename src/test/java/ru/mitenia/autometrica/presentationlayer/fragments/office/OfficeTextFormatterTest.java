/*
 * Checks how OfficeTextFormatter turns a weekly list of office hours and a fixed current moment
 * into a status text and an icon. Each case builds a formatter through at, which overrides
 * getCurrentDay so it returns a chosen January moment instead of the clock. Each case then calls
 * checkWork and compares getText and, in assertWork, getIconRes. Hours are minutes from midnight,
 * so 8 * 60 means 8:00.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.models.OfficeWorkTime;

@RunWith(RobolectricTestRunner.class)
public class OfficeTextFormatterTest {

    /** Monday 8:00-17:00, Wednesday 10:00-19:00, Saturday 11:00-16:00. */
    private static final List<OfficeWorkTime> WEEK = Arrays.asList(
            new OfficeWorkTime(OfficeWorkTime.MONDAY, 8 * 60, 17 * 60),
            new OfficeWorkTime(OfficeWorkTime.WEDNESDAY, 10 * 60, 19 * 60),
            new OfficeWorkTime(OfficeWorkTime.SATURDAY, 11 * 60, 16 * 60));

    @Test
    public void checkWorkTellsOpenUntilClosingOrTheNextOpening() {
        // 2024-01-03 is a Wednesday
        assertWork(3, 12, 0, R.drawable.office_open_icon, "Открыто до 19:00");
        // At 9:00 on Wednesday the day's hours have not begun yet, so the closed text names that
        // same day's 10:00 opening.
        assertWork(3, 9, 0, R.drawable.office_close_icon, "Закрыто, откроется в 10:00");
        // At 20:00 Wednesday is over, and Thursday and Friday have no entry, so the next day with
        // hours, Saturday, supplies 11:00.
        assertWork(3, 20, 0, R.drawable.office_close_icon, "Закрыто, откроется в 11:00");
        // Sunday: Monday is the next day with hours
        assertWork(7, 12, 0, R.drawable.office_close_icon, "Закрыто, откроется в 8:00");
        // Saturday after closing wraps into next week
        assertWork(6, 17, 0, R.drawable.office_close_icon, "Закрыто, откроется в 8:00");
        // Hours on Wednesday alone: after closing the office opens again next Wednesday
        OfficeTextFormat.OfficeWorkTimeWrap weekLater = at(3, 20, 0).checkWork(Collections.singletonList(WEEK.get(1)));
        // With a single entry the search for the next opening has to go round the whole week and
        // come back to Wednesday itself.
        assertEquals("Закрыто, откроется в 10:00", weekLater.getText());

        // An empty list yields the no-data text instead of an open or closed status; the icon is
        // not checked in this case.
        OfficeTextFormat.OfficeWorkTimeWrap none = at(3, 12, 0).checkWork(Collections.<OfficeWorkTime>emptyList());
        assertEquals("Нет данных о часах работы", none.getText());
    }

    /**
     * Always uses the three-day WEEK list and checks both the text and the icon resource against
     * the expected values.
     */
    private static void assertWork(int januaryDay, int hour, int minute, int icon, String text) {
        OfficeTextFormat.OfficeWorkTimeWrap work = at(januaryDay, hour, minute).checkWork(WEEK);
        assertEquals(text, work.getText());
        assertEquals(icon, work.getIconRes());
    }

    /**
     * The anonymous subclass pins getCurrentDay to one moment, so results do not depend on when
     * the test runs; the Calendar uses the default time zone.
     */
    private static OfficeTextFormatter at(int januaryDay, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.JANUARY, januaryDay, hour, minute, 0);
        final Date now = c.getTime();
        return new OfficeTextFormatter(RuntimeEnvironment.getApplication()) {
            @Override
            public Date getCurrentDay() {
                return now;
            }
        };
    }
}
