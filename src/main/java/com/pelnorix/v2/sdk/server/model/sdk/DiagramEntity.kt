/*
 * Pairs a nullable date string with an integer value as one diagram point.
 */
package com.pelnorix.v2.sdk.server.model.sdk

data class DiagramEntity(
    val date: String?,
    val value: Int,
)
