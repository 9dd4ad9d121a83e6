/*
 * Pairs a name and code with a selectable flag that defaults to false.
 */
package com.pelnorix.v2.sdk.server.model.sdk

data class TrackOriginDictionary(
    var name: String? = null,
    var code: String? = null,
    var canBeSelected: Boolean = false
)
