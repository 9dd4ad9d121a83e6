/*
 * Implements OfficeTextFormat with Android string resources from the given Context. Work status
 * compares the current weekday and minute of day against each OfficeWorkTime's day and its begin
 * and end minutes. The current moment is captured on first use and the Calendar built from it is
 * reused, so one formatter reports the same day and time for its whole life.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.models.OfficeWorkTime;

public class OfficeTextFormatter implements OfficeTextFormat{
    private final Context context;
    private Calendar c;
    private Date date;

    public OfficeTextFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String formatDist(float dist) {
        // Divides by 1000 before formatting, so 1500 reaches the template as 1.5.
        return context.getString(R.string.template_distance, dist/1000);
    }

    @Override
    public OfficeWorkTimeWrap checkWork(List<OfficeWorkTime> officeWorkTime) {
        // curDay uses Calendar numbering, Sunday 1 to Saturday 7, and getDayWeek values are
        // compared against it in that same scheme.
        int curDay = getDay().get(java.util.Calendar.DAY_OF_WEEK);
        int size = officeWorkTime.size();

        // The list is walked twice so that days of the next week are also checked
        for (int i=0; i<size*2; i++){
            // Worked case: with entries for days 2 to 6 and curDay 7, no first-pass entry is today
            // or later. At i 5 the second pass returns entry 0, day 2, as closed until it opens.
            boolean isNextWeek = size<=i;
            OfficeWorkTime workTime = officeWorkTime.get(i%size);
            int d = workTime.getDayWeek();

            if (d==curDay && !isNextWeek){
                // Minutes since midnight: 14:30 gives 870, the same units toTime reads from
                // getBegin and getEnd.
                int curMinutes = getDay().get(java.util.Calendar.HOUR_OF_DAY)*60+getDay().get(java.util.Calendar.MINUTE);
                // Before today's opening the office is closed until then, and open until closing.
                if (curMinutes< workTime.getBegin()) {
                    return new OfficeWorkTimeWrap(R.drawable.office_close_icon, context.getString(R.string.office_worktime_close, toTime(workTime.getBegin())));
                }
                // Once curMinutes reaches getEnd, nothing is returned for today's entry and later
                // entries decide the status.
                if (curMinutes< workTime.getEnd()) {
                    return new OfficeWorkTimeWrap(R.drawable.office_open_icon, context.getString(R.string.office_worktime_opentoday, toTime(workTime.getEnd())));
                }
            } else if (curDay<d||isNextWeek) {
                return new OfficeWorkTimeWrap(R.drawable.office_close_icon, context.getString(R.string.office_worktime_close, toTime(workTime.getBegin())));
            }
        }

        // Reached only with an empty list, because any non-empty list returns at the first entry
        // of the second pass.
        return new OfficeWorkTimeWrap(R.drawable.office_close_icon, context.getString(R.string.office_worktime_empty));
    }

    /**
     * Formats minutes since midnight as H:MM, so 545 becomes 9:05; the hour is not padded.
     */
    private String toTime(int val){
        int h = val / 60;
        String m = Integer.toString(val%60);
        if (m.length() == 1)
            m = "0" + m;

        return Integer.toString(h) + ":" + m;
    }

    @Override
    public Date getCurrentDay() {
        if (date==null)
            date = new Date();

        return date;
    }

    private Calendar getDay() {
        if (c==null){
            c = Calendar.getInstance();
            c.setTime(getCurrentDay());
        }
        return c;
    }

    @Override
    public CharSequence formatPhones(List<String> strings) {
        if (strings==null)
            return "";

        StringBuilder s = new StringBuilder();
        s.append(context.getString(R.string.office_phone_title));
        // Each number gets a +7 prefix and a newline after it; the final newline is dropped
        // afterwards.
        for(String str: strings){
            s.append("+7 ");
            s.append(str);
            s.append('\n');
        }

        s.deleteCharAt(s.length()-1);
        return s.toString();
    }

    @Override
    public CharSequence formatTimes(Map<String, String> timesStr) {
        if (timesStr==null)
            return "";

        StringBuilder s = new StringBuilder();
        s.append(context.getString(R.string.office_work_time));
        // Rows follow the map's own key order, one key and value line each.
        for (String key: timesStr.keySet()){
            s.append(key);
            s.append(" \t:  ");
            s.append(timesStr.get(key));
            s.append('\n');
        }

        s.deleteCharAt(s.length()-1);
        return s.toString();
    }

    @Override
    public CharSequence formatEmails(List<String> emails) {
        return "";
    }
}
