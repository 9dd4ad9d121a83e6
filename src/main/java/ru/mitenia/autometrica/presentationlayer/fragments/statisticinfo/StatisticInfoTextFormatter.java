/*
 * Defines what the statistic screen asks for to get its text: values, unit labels and title ids
 * for four slots per StatisticInfoType, chart legends, date strings, and the StatisticPeriod for a
 * checked period selector id.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import android.support.annotation.StringRes;

import com.pelnorix.v2.sdk.server.model.StatisticPeriod;

import java.util.Date;

public interface StatisticInfoTextFormatter {

    CharSequence formatTopLeftValue(StatisticInfoType type, int value);

    CharSequence formatTopRightValue(StatisticInfoType type, int value);

    CharSequence formatBottomLeftValue(StatisticInfoType type, Integer value);

    CharSequence formatBottomRightValue(StatisticInfoType type, Integer value);

    CharSequence formatTopLeftSubTitleUnits(StatisticInfoType type);

    CharSequence formatTopRightSubTitleUnits(StatisticInfoType type);

    CharSequence formatBottomLeftSubTitleUnits(StatisticInfoType type);

    CharSequence formatBottomRightSubTitleUnits(StatisticInfoType type);

    /**
     * The four title methods return string resource ids rather than text, so the caller resolves
     * them through its own resources.
     */
    @StringRes
    int formatTopLeftTitle(StatisticInfoType type);

    @StringRes
    int formatTopRightTitle(StatisticInfoType type);

    @StringRes
    int formatBottomLeftTitle(StatisticInfoType type);

    @StringRes
    int formatBottomRightTitle(StatisticInfoType type);

    String getCurrentTime();

    String formatDate(Date date);

    CharSequence formatLegend1(StatisticInfoType type, float value);

    CharSequence formatLegend2(StatisticInfoType type, float value);

    CharSequence formatLegend3(StatisticInfoType type, float value);

    CharSequence formatLegend4(StatisticInfoType type,Date date);

    /**
     * Turns a checked selector view id into the period used for statistic requests.
     */
    StatisticPeriod formatTimePeriod(int checkedId);

}
