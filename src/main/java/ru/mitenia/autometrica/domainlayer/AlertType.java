package ru.mitenia.autometrica.domainlayer;

import android.support.annotation.DrawableRes;

/**
 * Marker image for a trip point's alert code. No alert code or image is named anywhere in the
 * program, so every code, null included, gives 0: no alert marker.
 */
public final class AlertType {

    private AlertType() {
    }

    @DrawableRes
    public static int getDrawableRes(String alertType) {
        return 0;
    }
}
