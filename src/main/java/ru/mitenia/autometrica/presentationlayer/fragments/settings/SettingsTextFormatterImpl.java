/*
 * Turns profile values into display text. Three methods fill string resource templates through the
 * Context, and format runs a phone number through a mask of Russian phone number slots.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import android.content.Context;

import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.slots.Slot;
import ru.mitenia.autometrica.R;

public class SettingsTextFormatterImpl implements SettingsTextFormatter {

    private final Context context;

    public SettingsTextFormatterImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getUserFullName(String firstName, String lastName) {
        // The template decides the order and separators of the first and last names; this method
        // only supplies the two values.
        return context.getString(R.string.leftmenu_username_template, firstName, lastName);
    }

    @Override
    public String getCarInfo(String carModel, int carNumber) {
        return context.getString(R.string.settings_car_template, carModel,carNumber);
    }

    @Override
    public String getExp(int exp) {
        return context.getString(R.string.frag_registration_exp_temp,exp);
    }

    @Override
    public String format(String phone) {
        // createTerminated fixes the mask to these slots, so characters beyond them are not kept.
        Slot[] slots = PredefinedSlots.RUS_PHONE_NUMBER;
        MaskImpl mask = MaskImpl.createTerminated(slots);
        // insertFront places the raw characters into the slots from the start, and toString
        // returns the masked text.
        mask.insertFront(phone);
        return mask.toString();
    }
}
