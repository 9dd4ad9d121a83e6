package ru.mitenia.autometrica.domainlayer;

import android.support.annotation.DrawableRes;

import ru.mitenia.autometrica.R;

/**
 * Marker image for a trip point's alert code, as the tracking server names the codes.
 */
public enum AlertType {
    ACCELERATION("Acceleration", R.drawable.ic_alert_acceleration),
    DECELERATION("Deceleration", R.drawable.ic_alert_deceleration);

    public final String code;

    @DrawableRes
    public final int drawableRes;

    AlertType(String code, @DrawableRes int drawableRes) {
        this.code = code;
        this.drawableRes = drawableRes;
    }

    /**
     * Null or an unknown code gives 0: no alert marker.
     */
    @DrawableRes
    public static int getDrawableRes(String alertType) {
        for (AlertType type : values()) {
            if (type.code.equals(alertType)) return type.drawableRes;
        }
        return 0;
    }
}
