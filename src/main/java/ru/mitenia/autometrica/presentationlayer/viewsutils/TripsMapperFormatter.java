/*
 * Declares conversions that trip mapping needs: timestamp parsing, time-of-day text, and distance
 * and duration numbers.
 */
package ru.mitenia.autometrica.presentationlayer.viewsutils;

import java.util.Date;

/**
 * Interface for trip formatters
 */
public interface TripsMapperFormatter {
    Date parseDate(String date);

    String getTime(Date date);

    float convertDist(double m);

    int convertDurationSec(double min);

    int convertDurationToMinute(double min);
}
