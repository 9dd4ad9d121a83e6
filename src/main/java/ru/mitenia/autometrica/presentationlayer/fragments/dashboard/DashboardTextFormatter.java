package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import java.util.Date;

/**
 * Texts of the dashboard's last trip.
 */
public interface DashboardTextFormatter {

    String getInfoText(Date date, String brand, String model, double rating);

    /**
     * A rating of 5 as a whole percent.
     */
    int convertRating(double rating);
}
