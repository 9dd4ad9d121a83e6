/*
 * Maps trip-type codes to a label string resource and two drawable icons. from() compares codes by
 * exact, case-sensitive equals over values() and falls back to OTHER when nothing matches,
 * including a null code.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import ru.mitenia.autometrica.R;

public enum TripType {
    /**
     * DRIVER passes 0 for both icons, so neither icon field holds a drawable resource that can be
     * loaded.
     */
    DRIVER("OriginalDriver", R.string.origin_driver, 0, 0),
    PASSENGER("Passanger", R.string.origin_passenger, R.drawable.ic_car_1, R.drawable.ic_car_2),
    BUS("Bus", R.string.origin_bus, R.drawable.ic_bus_1, R.drawable.ic_bus_2),
    TAXI("Taxi", R.string.origin_taxi, R.drawable.ic_taxi_1, R.drawable.ic_taxi_2),
    TRAIN("Train", R.string.origin_train, R.drawable.ic_train_1, R.drawable.ic_train_2),
    BICYCLE("Bicycle", R.string.origin_bicycle, R.drawable.ic_bicycle_1, R.drawable.ic_bicycle_2),
    MOTORCYCLE("Motorcycle", R.string.origin_motocycle, R.drawable.ic_mot_1, R.drawable.ic_mot_2),
    WALKING("Walking", R.string.origin_walking, R.drawable.ic_man_1, R.drawable.ic_man_2),
    RUNNING("Running", R.string.origin_run, R.drawable.ic_run_1, R.drawable.ic_run_2),
    OTHER("Other", R.string.origin_other, R.drawable.ic_other_1, R.drawable.ic_other_2);

    @NonNull
    public final String code;
    @StringRes public final int msg;
    @DrawableRes public final int icon;
    @DrawableRes public final int iconDotted;

    /**
     * Parameter order is code, msg, iconDotted, icon, so for PASSENGER the third argument ic_car_1
     * lands in iconDotted and the fourth, ic_car_2, in icon.
     */
    TripType(@NonNull String code, @StringRes int msg, @DrawableRes int iconDotted, @DrawableRes int icon) {

        this.code = code;
        this.msg = msg;
        this.icon = icon;
        this.iconDotted = iconDotted;
    }

    public static TripType from(@NonNull String code) {
        for (TripType type : values()) {
            if (type.code.equals(code)) return type;
        }
        return OTHER;
    }
}
