/*
 * Formats registration and trip list values: dates, experience, durations and distances. Date
 * patterns are created once in the constructor with the default locale of that moment.
 * shortDateWithoutYear instead checks the current default locale on every call. Null dates give
 * empty strings where checked.
 */
package ru.mitenia.autometrica.presentationlayer.viewsutils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.mytrips.MyTripsTextFormat;
import ru.mitenia.autometrica.presentationlayer.fragments.registration.user.RegistrationUserTextFormat;

/**
 * Implementation of formatters
 */
public class TextFormatterMy implements RegistrationUserTextFormat, MyTripsTextFormat {
    private final Context context;
    private SimpleDateFormat birthDayDate;
    private SimpleDateFormat year;
    private SimpleDateFormat monthDay;
    private SimpleDateFormat dayMonth;

    public TextFormatterMy(Context context) {
        this.context = context;
        birthDayDate = new SimpleDateFormat("d.MM.yyyy", Locale.getDefault());

        year = new SimpleDateFormat("yyyy", Locale.getDefault());
        monthDay = new SimpleDateFormat("MMMM d", Locale.getDefault());
        dayMonth = new SimpleDateFormat("d MMMM", Locale.getDefault());
    }

    @Override
    public String formatBirthDayDate(Date date) {
        return birthDayDate.format(date);
    }

    @Override
    public String formatExp(Integer exp) {
        return context.getString(R.string.frag_registration_exp_temp, exp);
    }

    @Override
    public String shortDateWithoutYear(Date d) {
        // The locale string must match exactly, so only these three use month-first order; every
        // other locale, including other English ones, gets day-first.
        if (Locale.getDefault().toString().equals("en_US") || Locale.getDefault().toString().equals("en_IN") || Locale.getDefault().toString().equals("en_UK")) {
            return d != null ? monthDay.format(d) : "";
        } else {
            return d != null ? dayMonth.format(d) : "";
        }
    }

    @Override
    public String yearOnly(Date d) {
        return d != null ? year.format(d) : "";
    }

    @Override
    public String convertTimeToHM(int timeInMin) {
        // Input is in minutes; 135 gives h = 2 and m = 15 for the resource template.
        long h = timeInMin / 60;
        long m = timeInMin % 60;
        return context.getString(R.string.common_time_in_hm_format, h, m);
    }

    @Override
    public String range(String from, String to) {
        return String.format("%s - %s", from, to);
    }

    @Override
    public String formatDist(float m) {
        return context.getString(R.string.template_distance, m);
    }

    @Override
    public String formatDurationAndTime(float distanse, int duration) {
        // Duration here is in minutes, since it goes through convertTimeToHM.
        return formatDist(distanse) + ", " + convertTimeToHM(duration);
    }
}
