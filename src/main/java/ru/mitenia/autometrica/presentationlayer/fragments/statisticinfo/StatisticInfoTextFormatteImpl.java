/*
 * Builds the display text for the statistic screen: values, unit labels, titles, chart legends and
 * dates, each chosen per StatisticInfoType, plus the period picked by a radio button. Value, unit
 * and legend methods resolve strings through the stored Context at once. Title methods return
 * resource ids for the caller to resolve. Three date formatters are built once per instance and
 * reused by every call that formats a date. In the value, unit and title slots, a type with no
 * case (such as PHONE in the bottom slots) falls to an empty default.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import android.content.Context;

import com.pelnorix.v2.sdk.server.model.StatisticPeriod;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import ru.mitenia.autometrica.R;

public class StatisticInfoTextFormatteImpl implements StatisticInfoTextFormatter {

    /**
     * Prints the zone offset as a sign and four digits with no colon, for example +0300.
     * getCurrentTime adds the colon afterwards. SimpleDateFormat is not thread-safe, and this
     * instance and the two below are shared by all calls, so calls belong on one thread.
     */
    private final SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    /**
     * Every string lookup in this class goes through this Context, so it must stay usable for as
     * long as the formatter is.
     */
    private Context context;
    private SimpleDateFormat dayMonth;
    private SimpleDateFormat dayFormat;

    public StatisticInfoTextFormatteImpl(Context context) {
        this.context = context;
        final DateFormatSymbols symbols = new DateFormatSymbols();
        // The app's string array replaces the locale's month names. Because dayMonth prints them
        // through MMMM, the array needs an entry for each month index Calendar produces, 0 to 11.
        symbols.setMonths(context.getResources().getStringArray(R.array.date_mounth));
        // Uses the custom month names. For the fifth day of the third month it prints the array's
        // third entry, then "5,", then the four-digit year.
        dayMonth = new SimpleDateFormat("MMMM d, yyyy", symbols);
        // Uses the locale's own month names rather than the custom array, so legend dates can word
        // a month differently from formatDate.
        dayFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
    }

    @Override
    public CharSequence formatTopLeftValue(StatisticInfoType type, int value) {
        switch (type) {
            case MANEUVER:
                return String.valueOf(value);
            case MILEAGE:
                return context.getString(R.string.FORMAT_КМ, value);
            case SPEEDING:
                return context.getString(R.string.FORMAT_КМ, value);
            case PHONE:
                return context.getString(R.string.FORMAT_MIN, value);
            case DRIVINGTIME:
                return context.getString(R.string.FORMAT_HRS, value);
            default:
                return "";
        }
    }

    @Override
    public CharSequence formatTopRightValue(StatisticInfoType type, int value) {
        switch (type) {
            case MANEUVER:
                return String.valueOf(value);
            case MILEAGE:
                return context.getString(R.string.FORMAT_КМ, value);
            case SPEEDING:
                return context.getString(R.string.FORMAT_КМ, value);
            case PHONE:
                return context.getString(R.string.FORMAT_MIN, value);
            case DRIVINGTIME:
                return context.getString(R.string.FORMAT_HRS, value);
            default:
                return "";
        }
    }

    @Override
    public CharSequence formatBottomLeftValue(StatisticInfoType type, Integer value) {
        switch (type) {
            case MANEUVER:
                return String.valueOf(value);
            case MILEAGE:
                return context.getString(R.string.FORMAT_КМ, value);
            case SPEEDING:
                return context.getString(R.string.FORMAT_KM_SPEED, value);
            case DRIVINGTIME:
                return context.getString(R.string.FORMAT_HRS, value);
            default:
                return "";
        }
    }

    @Override
    public CharSequence formatBottomRightValue(StatisticInfoType type, Integer value) {
        switch (type) {
            case MANEUVER:
                return String.valueOf(value);
            case MILEAGE:
                return context.getString(R.string.FORMAT_КМ, value);
            case SPEEDING:
                return context.getString(R.string.FORMAT_KM_SPEED, value);
            case DRIVINGTIME:
                return context.getString(R.string.FORMAT_HRS, value);
            default:
                return "";
        }
    }

    @Override
    public CharSequence formatTopLeftSubTitleUnits(StatisticInfoType type) {
        switch (type) {
            case MANEUVER:
                return context.getString(R.string.main_stat_times_label);
            case MILEAGE:
                return context.getString(R.string.main_stat_km_label);
            case SPEEDING:
                return context.getString(R.string.main_stat_km_label);
            case PHONE:
                return context.getString(R.string.main_stat_min_label);
            case DRIVINGTIME:
                return context.getString(R.string.main_stat_h_label);
            default:
                return "";
        }
    }

    @Override
    public CharSequence formatTopRightSubTitleUnits(StatisticInfoType type) {
        switch (type) {
            case MANEUVER:
                return context.getString(R.string.main_stat_times_label);
            case MILEAGE:
                return context.getString(R.string.main_stat_km_label);
            case SPEEDING:
                return context.getString(R.string.main_stat_km_label);
            case PHONE:
                return context.getString(R.string.main_stat_min_label);
            case DRIVINGTIME:
                return context.getString(R.string.main_stat_h_label);
            default:
                return "";
        }
    }

    @Override
    public CharSequence formatBottomLeftSubTitleUnits(StatisticInfoType type) {
        switch (type) {
            case MANEUVER:
                return context.getString(R.string.main_stat_times_label);
            case MILEAGE:
                return context.getString(R.string.main_stat_km_label);
            case SPEEDING:
                return context.getString(R.string.main_stat_km_per_h_label);
            case DRIVINGTIME:
                return context.getString(R.string.main_stat_h_label);
            default:
                return "";
        }
    }

    @Override
    public CharSequence formatBottomRightSubTitleUnits(StatisticInfoType type) {
        switch (type) {
            case MANEUVER:
                return context.getString(R.string.main_stat_times_label);
            case MILEAGE:
                return context.getString(R.string.main_stat_km_label);
            case SPEEDING:
                return context.getString(R.string.main_stat_km_per_h_label);
            case DRIVINGTIME:
                return context.getString(R.string.main_stat_h_label);
            default:
                return "";
        }
    }

    @Override
    public int formatTopLeftTitle(StatisticInfoType type) {
        switch (type) {
            case MANEUVER:
                return R.string.main_stat_maneuver_top_left_title;
            case MILEAGE:
                return R.string.main_stat_mileage_top_left_title;
            case SPEEDING:
                return R.string.main_stat_speeding_top_left_title;
            case PHONE:
                return R.string.main_stat_phone_top_left_title;
            case DRIVINGTIME:
                return R.string.main_stat_drivingtime_top_left_title;
            default:
                return R.string.empty_string;
        }
    }

    @Override
    public int formatTopRightTitle(StatisticInfoType type) {
        switch (type) {
            case MANEUVER:
                return R.string.main_stat_maneuver_top_right_title;
            case MILEAGE:
                return R.string.main_stat_mileage_top_right_title;
            case SPEEDING:
                return R.string.main_stat_speeding_top_right_title;
            case PHONE:
                return R.string.main_stat_phone_top_right_title;
            case DRIVINGTIME:
                return R.string.main_stat_drivingtime_top_right_title;
            default:
                return R.string.empty_string;
        }
    }

    @Override
    public int formatBottomLeftTitle(StatisticInfoType type) {
        switch (type) {
            case MANEUVER:
                return R.string.main_stat_maneuver_bottom_left_title;
            case MILEAGE:
                return R.string.main_stat_mileage_bottom_left_title;
            case SPEEDING:
                return R.string.main_stat_speeding_bottom_left_title;
            case DRIVINGTIME:
                return R.string.main_stat_drivingtime_bottom_left_title;
            default:
                return R.string.empty_string;
        }
    }

    @Override
    public int formatBottomRightTitle(StatisticInfoType type) {
        switch (type) {
            case MANEUVER:
                return R.string.main_stat_maneuver_bottom_right_title;
            case MILEAGE:
                return R.string.main_stat_mileage_bottom_right_title;
            case SPEEDING:
                return R.string.main_stat_speeding_bottom_right_title;
            case DRIVINGTIME:
                return R.string.main_stat_drivingtime_bottom_right_title;
            default:
                return R.string.empty_string;
        }
    }

    @Override
    public String getCurrentTime() {
        //конец текущего дня, смещение часового пояса в виде +HH:mm
        final Calendar calendar = new GregorianCalendar();
        // Keeps today's date in the default zone and replaces only the clock fields, giving
        // 23:59:59. Milliseconds keep their current value, but the pattern has no millisecond
        // field, so they never print.
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        final String strTime = time.format(calendar.getTime());
        // The offset always ends the string as a sign and four digits. Cutting two characters from
        // the end splits hours from minutes, so "...T23:59:59+0300" becomes "...T23:59:59+03" +
        // ":" + "00".
        final int index = strTime.length() - 2;
        return strTime.substring(0, index) + ":" + strTime.substring(index);
    }

    @Override
    public String formatDate(Date date) {
        String result = dayMonth.format(date);
        // Upper-cases only the first character, which is the first letter of the month name from
        // the custom array, so a lower-case entry still starts the date with a capital.
        // toUpperCase() follows the default locale.
        return result.substring(0, 1).toUpperCase() + result.substring(1);
    }


    @Override
    public CharSequence formatLegend1(StatisticInfoType type, float value) {//первая легенда графика
        switch (type) {
            case MANEUVER:
                return context.getString(R.string.main_stat_legend1_maneuver1, value);
            case MILEAGE:
                return context.getString(R.string.main_stat_legend1_mileage1, value);
            case SPEEDING:
                return context.getString(R.string.main_stat_legend1_speeding1, value);
            case PHONE:
                return context.getString(R.string.main_stat_legend1_phone1, value);
            case DRIVINGTIME:
                return context.getString(R.string.main_stat_legend1_drivingtime1, value);
            default:
                return context.getString(R.string.main_stat_legend1_maneuver1, value);
        }
    }

    @Override
    public CharSequence formatLegend2(StatisticInfoType type, float value) {//вторая легенда графика
        switch (type) {
            case MANEUVER:
                return context.getString(R.string.main_stat_legend2_maneuver2, value);
            case MILEAGE:
                return "";
            case SPEEDING:
                return context.getString(R.string.main_stat_legend2_speeding2, value);
            case PHONE:
                return context.getString(R.string.main_stat_legend2_phone2, value);
            case DRIVINGTIME:
                return context.getString(R.string.main_stat_legend2_drivingtime2, value);
            default:
                return context.getString(R.string.main_stat_legend2_maneuver2, value);
        }
    }

    @Override
    public CharSequence formatLegend3(StatisticInfoType type, float value) {//третья легенда графика
        switch (type) {
            case MANEUVER:
                return "";
            case MILEAGE:
                return "";
            case SPEEDING:
                return "";
            case PHONE:
                return "";
            case DRIVINGTIME:
                return context.getString(R.string.main_stat_legend3_drivingtime3, value);
            default:
                return "";
        }
    }

    @Override
    public CharSequence formatLegend4(StatisticInfoType type, Date date) {//четвертая легенда графика
        switch (type) {
            case MANEUVER:
                return context.getString(R.string.main_stat_legend4_date1, dayFormat.format(date));
            case MILEAGE:
                return context.getString(R.string.main_stat_legend4_date1, dayFormat.format(date));
            case SPEEDING:
                return context.getString(R.string.main_stat_legend4_date1, dayFormat.format(date));
            case PHONE:
                return context.getString(R.string.main_stat_legend4_date1, dayFormat.format(date));
            case DRIVINGTIME:
                return context.getString(R.string.main_stat_legend4_date1, dayFormat.format(date));
            default:
                return context.getString(R.string.main_stat_legend4_date1, dayFormat.format(date));
        }
    }

     @Override
    public StatisticPeriod formatTimePeriod(int checkedId) {
        switch (checkedId) {
            case R.id.main_stat_radio_day:
                return StatisticPeriod.DAY;
            case R.id.main_stat_radio_week:
                return StatisticPeriod.WEEK;
            default:
                return StatisticPeriod.ALL_TIME;
        }
    }
}
