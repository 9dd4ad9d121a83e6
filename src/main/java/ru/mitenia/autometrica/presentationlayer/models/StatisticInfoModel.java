/*
 * An immutable value: every field is final, set once by the constructor and read back by getters,
 * with no checks on the arguments.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import android.support.annotation.StringRes;

import com.github.mikephil.charting.data.Entry;

import java.util.Date;
import java.util.List;

import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoType;

/**
 * One statistic screen: a rating, four tile values (the bottom ones null where the type has none),
 * up to three chart series and the date it was made. The type is not kept: the screen showing the
 * model knows its own type.
 */
public class StatisticInfoModel {
    private final int rating;
    private final int topLeftValue;
    private final int topRightValue;
    /**
     * Boxed so they can be null; a caller that unboxes them without checking gets a
     * NullPointerException.
     */
    private final Integer bottomLeftValue;
    private final Integer bottomRightValue;
    /**
     * The three series are kept as passed, not copied, so changing a list after construction
     * changes what the model returns.
     */
    private final List<Entry> grafhPoints1;
    private final List<Entry> grafhPoints2;
    private final List<Entry> grafhPoints3;
    @StringRes
    private final int subtitleTextId;
    /**
     * Date is mutable and getDate returns this same object, so a caller changing it changes the
     * model.
     */
    private final Date date;

    public StatisticInfoModel(int rating, int topLeftValue, int topRightValue, Integer bottomLeftValue,
                              Integer bottomRightValue, List<Entry> grafhPoints1, List<Entry> grafhPoints2,
                              List<Entry> grafhPoints3, @StringRes int subtitleTextId, StatisticInfoType type,
                              Date date) {
        this.rating = rating;
        this.topLeftValue = topLeftValue;
        this.topRightValue = topRightValue;
        this.bottomLeftValue = bottomLeftValue;
        this.bottomRightValue = bottomRightValue;
        this.grafhPoints1 = grafhPoints1;
        this.grafhPoints2 = grafhPoints2;
        this.grafhPoints3 = grafhPoints3;
        this.subtitleTextId = subtitleTextId;
        this.date = date;
    }

    public int getRating() {
        return rating;
    }

    public int getTopLeftValue() {
        return topLeftValue;
    }

    public int getTopRightValue() {
        return topRightValue;
    }

    public Integer getBottomLeftValue() {
        return bottomLeftValue;
    }

    public Integer getBottomRightValue() {
        return bottomRightValue;
    }

    public List<Entry> getGrafhPoints1() {
        return grafhPoints1;
    }

    public List<Entry> getGrafhPoints2() {
        return grafhPoints2;
    }

    public List<Entry> getGrafhPoints3() {
        return grafhPoints3;
    }

    @StringRes
    public int getSubtitleTextId() {
        return subtitleTextId;
    }

    public Date getDate() {
        return date;
    }
}
