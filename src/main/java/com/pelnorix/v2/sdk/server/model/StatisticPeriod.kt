package com.pelnorix.v2.sdk.server.model

/**
 * The server names are given by StatisticPeriodAdapter.
 */
enum class StatisticPeriod {
    DAY, WEEK, TWO_WEEKS, ALL_TIME
}
