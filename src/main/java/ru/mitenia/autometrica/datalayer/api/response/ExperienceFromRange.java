/*
 * Reads a numeric range from the keys MinValue and MaxValue. Either value is 0 when its key is
 * missing.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class ExperienceFromRange extends BaseResponse {
    @SerializedName("MaxValue")
    private int max;
    @SerializedName("MinValue")
    private int min;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
