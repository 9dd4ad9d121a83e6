/*
 * Formats dashboard and trip detail values. Ratings on a 0 to 5 scale become whole percentages.
 * Distances and minutes are rounded to integers. Seconds are split into hours, minutes and
 * seconds. Dates use patterns fixed at construction with the default locale.
 */
package ru.mitenia.autometrica.presentationlayer.viewsutils;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.dashboard.DashboardTextFormatter;
import ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info.TripsDetailInfoFormatter;

/**
 * Implements formatters for fragments
 */
public class TripsDetailInfoFormatterImpl implements TripsDetailInfoFormatter, DashboardTextFormatter {
    private final Context context;
    private SimpleDateFormat fulldate;
    private SimpleDateFormat dayMonth;

    public TripsDetailInfoFormatterImpl(Context context) {
        this.context = context;
        // Day unpadded, two-digit month, four-digit year, then 24-hour time after a comma.
        fulldate = new SimpleDateFormat("d.MM.yyyy, HH:mm", Locale.getDefault());
        dayMonth = new SimpleDateFormat("d MMM", Locale.getDefault());
    }

    @Override
    public String getInfoText(Date date, String brand, String model, double rating) {
        int ratingInt = convertRating(rating);
        // Uses the abbreviated month pattern and the rating as a percentage.
        return context.getString(R.string.main_stat_lasttrip_info, dayMonth.format(date), brand, model, ratingInt);
    }

    @Override
    public int convertRating(double rating) {
        double max = 5;
        // Scales the rating to a percentage and truncates it, so 2.5 gives 50 and any fractional
        // percent is dropped rather than rounded.
        double percent = rating / max * 100;
        return (int) percent;
    }

    @Override
    public String distance2(float distance) {
        // The "##" pattern rounds to a whole number with DecimalFormat's default half-even mode,
        // so 12.5 becomes 12 and 13.5 becomes 14, before the text is parsed back to an int.
        int distanceInt = Integer.valueOf(new DecimalFormat("##").format(distance));

        return context.getString(R.string.template_distance_2, distanceInt);
    }

    @Override
    public String fullTime(int timeInSec) {
        // 3725 seconds gives sec = 5, then min = 62, hour = 1 and min = 2.
        int sec = timeInSec % 60;
        int min = timeInSec / 60;
        int hour = min / 60;
        min = min % 60;

        return context.getString(R.string.common_time_in_hms_format, hour, min, sec);
    }

    @Override
    public String simpleInt(int source) {
        return Integer.toString(source);
    }

    @Override
    public String dateWithTime(Date date) {
        return date != null ? fulldate.format(date) : "";
    }

    @Override
    public String timeMin(double m) {
        // Rounds the same way as distance2 before filling the minutes template.
        int mInt = Integer.valueOf(new DecimalFormat("##").format(m));

        return context.getString(R.string.common_time_in_m_format, mInt);
    }

    @Override
    public String transformRating(float rating) {
        // The float rating is widened to double, converted to a truncated percentage, then
        // rendered as a decimal string.
        return simpleInt(convertRating(rating));
    }
}
