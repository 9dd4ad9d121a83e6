/*
 * Maps each StatisticPeriod to a fixed string whose spacing and case vary by constant; the
 * exhaustive when needs a branch for each new one.
 */
package com.pelnorix.v2.sdk.server.model.adapters

import com.pelnorix.v2.sdk.server.model.StatisticPeriod

object StatisticPeriodAdapter {

    /**
     * Maps the period to the name the server expects
     */
    fun toServerName(period: StatisticPeriod): String {
        return when (period) {
            StatisticPeriod.DAY -> "Day"
            StatisticPeriod.WEEK -> "Week"
            StatisticPeriod.TWO_WEEKS -> "Two weeks"
            StatisticPeriod.ALL_TIME -> "AllTime"
        }
    }

}
