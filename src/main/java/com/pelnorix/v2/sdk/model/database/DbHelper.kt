/*
 * Creates and migrates the SQLite schema that Database opens through StorIO. onCreate builds the
 * sample and track tables for a new install, choosing the statements that match the version given
 * to the constructor. onUpgrade runs migration steps inside one transaction. Each step is guarded
 * by the old version, so a jump across several versions runs every later step in order.
 */
package com.pelnorix.v2.sdk.model.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.pelnorix.v2.sdk.model.database.tables.ActivityTable
import com.pelnorix.v2.sdk.model.database.tables.LocationTable
import com.pelnorix.v2.sdk.model.database.tables.OutputModelTable
import com.pelnorix.v2.sdk.model.database.tables.SampleTable
import com.pelnorix.v2.sdk.model.database.tables.TrackTable

class DbHelper(context: Context, name: String = DB_NAME, val version: Int = DB_VERSION) :
        SQLiteOpenHelper(context, name, null, version) {

    companion object {
        val DB_NAME = "raxel_traker_db"
        val DB_VERSION = 5
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Only versions 4 and 5 are handled. Any other version passed to the constructor makes the
        // first open of a new database throw.
        when (version) {
            4 -> {
                db.execSQL(SampleTable.createTableQuery)
                db.execSQL(TrackTable.createTableQuery)
            }
            5 -> {
                db.execSQL(SampleTable.createTableQuery)
                db.execSQL(TrackTable.createTableQueryV5)
            }
            else -> throw IllegalStateException("Unknown database version($version)")
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.beginTransaction()

        // Steps add up. For example, an upgrade from 3 to 5 runs this block and then the ALTER
        // below, while an upgrade from 4 runs only the ALTER.
        if (oldVersion < 4) {
            db.execSQL(TrackTable.createTableQuery)
            db.execSQL(deleteTableIfExistsSql(ActivityTable.TABLE))
            db.execSQL(deleteTableIfExistsSql(OutputModelTable.TABLE))
            db.execSQL(deleteTableIfExistsSql(LocationTable.TABLE))
        }

        if (oldVersion < 5){
            // SQLite fills the new column with NULL for rows that already exist.
            db.execSQL("ALTER TABLE TrackTable ADD COLUMN start_date INTEGER;")
        }

        // All steps commit together. If this line is not reached, endTransaction rolls back every
        // step of this upgrade.
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    private fun deleteTableIfExistsSql(tableName: String) = "DROP TABLE IF EXISTS $tableName"
}
