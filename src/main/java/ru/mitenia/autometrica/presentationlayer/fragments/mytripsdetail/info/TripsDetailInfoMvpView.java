/*
 * Display side of the trip info panel: the setters take strings the caller has already formatted,
 * except setRating, which takes a raw float. showDriver takes a string and a drawable resource id,
 * and setListener supplies the action for the driver button.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail.info;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public interface TripsDetailInfoMvpView {
    void setDistance(String formattedDistance2);
    void setTime(String formattedTime);
    void setAcceleration(String formattedSimpleInt);
    void setSpeed(String formattedDistance2);
    void setBraking(String formattedSimpleInt);
    void setPhone(String formattedTimeInMin);
    void setPlaceAdate(String formattedDateWithTimeA);
    void setPlaceAstreet(String addressA);
    void setPlaceBdate(String formattedDateWithTimeB);
    void setPlaceBstreet(String addressB);
    void setRating(float value);
    void showDriver(@StringRes int text, @DrawableRes int icon);
    void setListener(Runnable onClickListener);
}
