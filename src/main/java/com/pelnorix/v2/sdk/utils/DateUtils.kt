/*
 * Holds shared date patterns and formats epoch milliseconds with them; convertTimeToServerFormat
 * is format with the server pattern fixed.
 */
package com.pelnorix.v2.sdk.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    val longDateFormat = SimpleDateFormat("yyyy dd MM, hh:mm:ss a", Locale.CANADA)
    /**
     * ZZ writes a numeric zone offset, so 0 ms with the default zone at UTC gives
     * "1970-01-01T00:00:00 +0000".
     */
    val serverDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss ZZ", Locale.US)
    val logsDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm ZZ", Locale.US)
    val fullFormatter = SimpleDateFormat("yyyy-MM-dd-HH", Locale.US)

    fun format(time: Long, dateFormat: SimpleDateFormat) = dateFormat.format(Date(time))

    fun convertTimeToServerFormat(time: Long) = serverDateFormat.format(Date(time))
}
