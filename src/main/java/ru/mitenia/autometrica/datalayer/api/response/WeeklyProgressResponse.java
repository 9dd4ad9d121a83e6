/*
 * Carries a single weekly progress value as an int. It is 0 when the WeeklyProgress key is absent.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class WeeklyProgressResponse extends BaseResponse {
    @SerializedName("WeeklyProgress")
    private int weeklyProgress;

    public int getWeeklyProgress() {
        return weeklyProgress;
    }
}
