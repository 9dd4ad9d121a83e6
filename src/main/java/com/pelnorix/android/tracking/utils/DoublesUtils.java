package com.pelnorix.android.tracking.utils;

public class DoublesUtils {

    /**
     * NaN and the infinities read as 0.
     */
    public static double getSafe(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) ? 0 : value;
    }
}
