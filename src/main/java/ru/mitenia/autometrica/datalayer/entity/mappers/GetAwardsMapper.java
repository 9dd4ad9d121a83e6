/*
 * Turns an awards response into an AwardsModelWrapper. It counts whole days from the tracking
 * start to the server date, reduces that count to a day within a 30-day cycle, and gives each
 * award the day of its own 30-day period on which it was received, plus a drawable chosen by award
 * id. Every day count goes through one GregorianCalendar field that configCalendar resets to
 * midnight, so dates are compared by calendar day and the helpers overwrite that shared state one
 * after another.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import android.support.annotation.DrawableRes;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.api.response.MyAwardsResponse;
import ru.mitenia.autometrica.datalayer.entity.AwardListEntity;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModel;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModelWrapper;

public class GetAwardsMapper {
    /**
     * Scratch calendar; each helper calls configCalendar before reading it, so no value carries
     * over between calls.
     */
    private final Calendar calendar = new GregorianCalendar();

    @Inject
    public GetAwardsMapper() {
    }

    public AwardsModelWrapper convert(MyAwardsResponse response) {
        Date startDate = response.startTrackingDate;

        // Without a tracking start the items are ignored, and the result is an empty list with
        // zero total days and zero cycle days.
        if (startDate == null)
            return new AwardsModelWrapper(Collections.<AwardsModel>emptyList(), 0, 0);

        final ArrayList<AwardsModel> awards = new ArrayList<>();
        final List<AwardListEntity> items = response.items;

        int totalDays = getDays(response.startTrackingDate, response.serverDate);
        // Example: 65 total days give 5; 60 give 0, which the next check replaces with 60, so an
        // exact multiple of 30 shows the total itself; 0 stays 0 and negative totals pass through
        // unchanged.
        int correctedDay = totalDays % 30;

        if (correctedDay <= 0)
            correctedDay = totalDays;

        if (items != null) {
            for (AwardListEntity item : items) {
                // Stays -1 for awards that have no received date.
                int day = -1;

                if (item.date != null) {
                    // Example: with the start on day 0 and the award on day 75, the start moves to
                    // day 30 and then to day 60, where 15 days remain, so day becomes 15.
                    Date correctedStartDate = getCorrectedStartDate(startDate, item.date);
                    day = getDay(correctedStartDate, item.date);
                }

                awards.add(new AwardsModel(day, item.awardId, item.name, item.description, item.condition, getResIdById(item.awardId), item.received));
            }
        }

        return new AwardsModelWrapper(awards, totalDays, correctedDay);
    }

    // Moves the start date forward in 30-day steps to the period containing the award date
    private Date getCorrectedStartDate(Date startDate, Date currentRecivedAwardDate) {
        // The loop only steps on a gap over 30, so a gap of exactly 30 days stays in the current
        // period and yields day 30; an award dated before the start leaves the start unchanged.
        boolean next = true;
        while (next) {
            int diffDays = getDays(startDate, currentRecivedAwardDate);
            if (diffDays > 30) {
                configCalendar(startDate);
                // Each step starts from the current start's midnight, so every moved start lands
                // on a midnight.
                calendar.add(GregorianCalendar.DAY_OF_YEAR, 30);
                startDate = calendar.getTime();
            } else {
                next = false;
            }
        }
        return startDate;
    }

    private int getDay(Date startDate, Date currentDate) {
        // Compares raw timestamps rather than days, so an award earlier on the same calendar day
        // as an unmoved start still gives -1.
        if (currentDate == null || startDate.getTime() > currentDate.getTime())
            return -1;
        else
            return getDays(startDate, currentDate);
    }

    /**
     * Counts whole days between the local midnights of two dates, so the time of day is ignored:
     * 23:00 on one day to 01:00 the next counts as 1. Integer division truncates toward zero.
     */
    @SuppressWarnings("WeakerAccess")
    protected int getDays(Date startDate, Date currentDate) {
        configCalendar(currentDate);
        // Must be read before the next configCalendar call overwrites the shared calendar.
        long e = calendar.getTime().getTime();

        configCalendar(startDate);
        long s = calendar.getTime().getTime();

        return (int) ((e - s) / DateUtils.DAY_IN_MILLIS);
    }

    private void configCalendar(Date date) {
        // Uses the calendar's default time zone and zeroes every time field below the day, leaving
        // the calendar at that day's midnight.
        calendar.setTime(date);
        calendar.set(GregorianCalendar.HOUR_OF_DAY, 0);
        calendar.set(GregorianCalendar.MINUTE, 0);
        calendar.set(GregorianCalendar.SECOND, 0);
        calendar.set(GregorianCalendar.MILLISECOND, 0);
    }

    /**
     * Ids 2 to 8 have their own icons; id 1 and any other value get the first icon.
     */
    @DrawableRes
    private int getResIdById(int awardId) {
        switch (awardId) {
            case 2:
                return R.drawable.ic_awards_2;
            case 3:
                return R.drawable.ic_awards_3;
            case 4:
                return R.drawable.ic_awards_4;
            case 5:
                return R.drawable.ic_awards_5;
            case 6:
                return R.drawable.ic_awards_6;
            case 7:
                return R.drawable.ic_awards_7;
            case 8:
                return R.drawable.ic_awards_8;
            case 1:
            default:
                return R.drawable.ic_awards_1;
        }
    }
}
