/*
 * Formats an experience value and a birth date as display text.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

import java.util.Date;

public interface RegistrationUserTextFormat {

    String formatExp(Integer exp);

    String formatBirthDayDate(Date date);
}
