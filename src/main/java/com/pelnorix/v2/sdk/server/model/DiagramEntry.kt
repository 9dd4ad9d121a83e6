/*
 * Holds one dated integer reading, mapped from the JSON keys Date and Value.
 */
package com.pelnorix.v2.sdk.server.model

import com.google.gson.annotations.SerializedName

data class DiagramEntry(
    @SerializedName("Date")
    val date: String? = null,

    @SerializedName("Value")
    val value: Int = 0
)
