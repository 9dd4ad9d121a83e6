/*
 * Builds the display strings for the settings screen from raw profile values.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

public interface SettingsTextFormatter {
    String getUserFullName(String firstName, String lastName);
    String getCarInfo(String carModel, int carNumber);
    String getExp(int exp);
    String format(String phone);
}
