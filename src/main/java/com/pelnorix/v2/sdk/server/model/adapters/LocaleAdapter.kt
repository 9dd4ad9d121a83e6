/*
 * Maps each Locale to a lowercase code; the exhaustive when needs a branch for any new constant.
 */
package com.pelnorix.v2.sdk.server.model.adapters

import com.pelnorix.v2.sdk.server.model.Locale

object LocaleAdapter {

    /**
     * Chooses proper value for server
     */
    fun toServerName(value: Locale): String {
        return when (value) {
            Locale.EN -> "en"
            Locale.RU -> "ru"
        }
    }

}
