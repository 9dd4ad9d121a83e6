/*
 * Formats trip dates, distances, durations and time ranges into the strings shown in trip rows.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import java.util.Date;

public interface MyTripsTextFormat {
    String shortDateWithoutYear(Date date);
    String formatDist(float dist);
    String formatDurationAndTime(float dist, int duraction);
    String convertTimeToHM(int duraction);
    String range(String start, String end);
    String yearOnly(Date date);
}
