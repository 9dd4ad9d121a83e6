/*
 * Statistic kinds that pick each per-type string in the formatter.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

public enum StatisticInfoType {

    //Тип отображаемой статистики
    MANEUVER,
    MILEAGE,
    SPEEDING,
    PHONE,
    DRIVINGTIME
}
