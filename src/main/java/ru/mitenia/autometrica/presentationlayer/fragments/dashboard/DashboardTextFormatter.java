package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import java.util.Date;

/**
 * Text of the dashboard's last trip line.
 */
public interface DashboardTextFormatter {
    String getInfoText(Date date, String brand, String model, double rating);

    int convertRating(double rating);
}
