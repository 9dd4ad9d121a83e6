/*
 * One working-hours entry: a day of the week plus begin and end values, with the day constants
 * taken from java.util.Calendar.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import java.util.Calendar;

public class OfficeWorkTime {

    /**
     * MIN and MAX bound the valid days. Calendar numbers Sunday as 1 and Saturday as 7, so MONDAY
     * here is 2, not 1.
     */
    public static final int MIN = Calendar.SUNDAY;
    public static final int MAX = Calendar.SATURDAY;

    public static final int SUNDAY = Calendar.SUNDAY;
    public static final int MONDAY = Calendar.MONDAY;
    public static final int TUESDAY = Calendar.TUESDAY;
    public static final int WEDNESDAY = Calendar.WEDNESDAY;
    public static final int THURSDAY = Calendar.THURSDAY;
    public static final int FRIDAY = Calendar.FRIDAY;
    public static final int SATURDAY = Calendar.SATURDAY;
    private final int dayWeek;
    private final int begin;
    private final int end;
    /**
     * Nothing checks that dayWeek lies between MIN and MAX or that begin comes before end. The
     * units of begin and end are left to the caller.
     */
    public OfficeWorkTime(int dayWeek, int begin, int end) {
        this.begin = begin;
        this.end = end;
        this.dayWeek = dayWeek;
    }


    public int getDayWeek() {
        return dayWeek;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }
}
