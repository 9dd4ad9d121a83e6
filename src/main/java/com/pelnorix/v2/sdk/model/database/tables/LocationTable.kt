/*
 * Holds the name of the location table as a string constant.
 */
package com.pelnorix.v2.sdk.model.database.tables

object LocationTable {

    val TABLE: String = "LocationTable"
}
