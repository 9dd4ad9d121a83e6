/*
 * Declares how a trip's raw numbers, dates and rating become display strings for the trip info
 * panel.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info;

import java.util.Date;

public interface TripsDetailInfoFormatter {
    String distance2(float distance);
    String fullTime(int timeInSec);
    String simpleInt(int count);
    String dateWithTime(Date date);
    String timeMin(double phoneCount);
    String transformRating(float rating);
}
