/*
 * Holds the name of the output model table as a string constant.
 */
package com.pelnorix.v2.sdk.model.database.tables

object OutputModelTable {
    val TABLE: String = "OutputModelTable"
}
