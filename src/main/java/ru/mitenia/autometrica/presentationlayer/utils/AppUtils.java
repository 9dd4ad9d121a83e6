package ru.mitenia.autometrica.presentationlayer.utils;

import android.content.res.Resources;

public class AppUtils {

    /**
     * Uses the system display metrics, so no Context is needed; the result is truncated.
     */
    public static int dpToPixel(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
