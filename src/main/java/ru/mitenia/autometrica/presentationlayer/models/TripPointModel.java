package ru.mitenia.autometrica.presentationlayer.models;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

/**
 * One point of a trip on the detail map: its place, the colour of its speed type, its alert
 * marker (0 for none) and whether the phone was in use.
 */
public class TripPointModel {

    private double latitude;
    private double longitude;
    @ColorRes private int speedColor;
    @DrawableRes private int alertTypeImage;
    private boolean usePhone;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @ColorRes
    public int getSpeedColor() {
        return speedColor;
    }

    public void setSpeedColor(@ColorRes int speedColor) {
        this.speedColor = speedColor;
    }

    @DrawableRes
    public int getAlertTypeImage() {
        return alertTypeImage;
    }

    public void setAlertTypeImage(@DrawableRes int alertTypeImage) {
        this.alertTypeImage = alertTypeImage;
    }

    /**
     * True when the point has an alert marker.
     */
    public boolean hasType() {
        return alertTypeImage != 0;
    }

    public boolean usePhone() {
        return usePhone;
    }

    public void setUsePhone(boolean usePhone) {
        this.usePhone = usePhone;
    }
}
