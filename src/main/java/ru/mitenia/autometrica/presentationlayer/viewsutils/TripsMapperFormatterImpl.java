/*
 * Converts raw trip fields. It parses ISO-like timestamps, renders the time of day and narrows
 * distance and duration numbers. Unparseable or null dates become null, and getTime turns null
 * into an empty string.
 */
package ru.mitenia.autometrica.presentationlayer.viewsutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatter implementation
 */
public class TripsMapperFormatterImpl implements TripsMapperFormatter {
    private SimpleDateFormat fullDate;
    private SimpleDateFormat time;

    public TripsMapperFormatterImpl() {
        // Locale.US keeps parsing independent of the device locale; Z expects a numeric offset
        // such as +0300.
        fullDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        time = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    @Override
    public Date parseDate(String date) {
        // Stays null when the text is null or does not match, so callers must check for null.
        Date d = null;
        if (date == null) return null;
        try {
            d = fullDate.parse(date);
        } catch (ParseException ignored) {
        }
        return d;
    }

    @Override
    public String getTime(Date d) {
        if (d == null) {
            return "";
        }
        return time.format(d);
    }

    @Override
    public float convertDist(double m) {
        return (float) m;
    }

    @Override
    public int convertDurationSec(double min) {
        // Converts minutes to seconds and truncates, so 1.5 gives 90 and 0.01 gives 0.
        return (int) (min * 60);
    }

    @Override
    public int convertDurationToMinute(double min) {
        // Drops fractional minutes without rounding, so 2.9 gives 2.
        return (int) min;
    }
}
