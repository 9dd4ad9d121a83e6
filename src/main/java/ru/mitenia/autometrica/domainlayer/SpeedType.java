/*
 * Maps a speed-category string to an enum constant and its color resource. Any string with no
 * match falls back to UNKNOWN, which shares NORMAL's color.
 */
package ru.mitenia.autometrica.domainlayer;

import android.support.annotation.ColorRes;

import ru.mitenia.autometrica.R;

public enum SpeedType {
    UNKNOWN("", R.color.colorSpeedTypeNormal),
    NORMAL("norm", R.color.colorSpeedTypeNormal),
    MID("mid", R.color.colorSpeedTypeMid),
    HIGH("high", R.color.colorSpeedTypeHigh);

    public final String type;

    @ColorRes
    public final int colorResId;

    SpeedType(String type, @ColorRes int colorResId) {
        this.type = type;
        this.colorResId = colorResId;
    }

    /**
     * Linear, case-sensitive scan. Null or an unmatched string such as "Mid" returns UNKNOWN, and
     * an empty string also matches UNKNOWN.
     */
    public static SpeedType from(String type) {
        for (SpeedType st : values()) {
            if (st.type.equals(type)) return st;
        }
        return UNKNOWN;
    }

    @ColorRes
    public static int getColor(String type) {
        return SpeedType.from(type).colorResId;
    }
}
