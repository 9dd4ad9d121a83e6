/*
 * Holds the name of the activity table as a string constant.
 */
package com.pelnorix.v2.sdk.model.database.tables

object ActivityTable {
    val TABLE: String = "ActivityTable"
}
