/*
 * Maps a level number to a color resource and two drawable resources, one for the badge and one
 * for the scoring image.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import ru.mitenia.autometrica.R;

public enum RatingUserColorModel {
    PURPLE(R.color.colorPurple, R.drawable.ic_p_1, R.drawable.ic_r_1),
    GREEN(R.color.colorGreen, R.drawable.ic_p_2, R.drawable.ic_r_2),
    BLUE(R.color.colorBlue, R.drawable.ic_p_3, R.drawable.ic_r_3),
    RED(R.color.colorRed, R.drawable.ic_p_4, R.drawable.ic_r_4);

    @ColorRes
    public int color;
    @DrawableRes
    public int badge;
    @DrawableRes
    public int scoring;

    RatingUserColorModel(@ColorRes int color, @DrawableRes int badge, @DrawableRes int scoring) {
        this.color = color;
        this.badge = badge;
        this.scoring = scoring;
    }

    /**
     * Only levels 0 to 3 map to a value. Any other level, such as 4 or -1, returns null, so
     * callers must check for null before reading color, badge or scoring.
     */
    public static RatingUserColorModel from(int level){
        switch (level){
            case 0: return PURPLE;
            case 1: return GREEN;
            case 2: return BLUE;
            case 3: return RED;
        }
        return null;
    }
}
