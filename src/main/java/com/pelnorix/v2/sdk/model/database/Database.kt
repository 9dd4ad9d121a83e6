/*
 * Builds one StorIO SQLite facade over a DbHelper and registers put, get and delete resolvers for
 * TrackSample and Track, so the DAOs can store and load those model objects directly. The helper
 * and the facade are created once, when the Database object is constructed, and `instance` returns
 * that same facade on every read. Each new Database object opens its own DbHelper, so DAOs that
 * share one Database also share one open helper.
 */
package com.pelnorix.v2.sdk.model.database

import android.content.Context

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping
import com.pushtorefresh.storio.sqlite.StorIOSQLite
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite
import com.pelnorix.v2.sdk.model.database.models.Track
import com.pelnorix.v2.sdk.model.database.models.TrackSample
import com.pelnorix.v2.sdk.model.database.resolvers.SampleStorIOSQLiteDeleteResolver
import com.pelnorix.v2.sdk.model.database.resolvers.SampleStorIOSQLiteGetResolver
import com.pelnorix.v2.sdk.model.database.resolvers.SampleStorIOSQLitePutResolver
import com.pelnorix.v2.sdk.model.database.resolvers.TrackStorIOSQLiteDeleteResolver
import com.pelnorix.v2.sdk.model.database.resolvers.TrackStorIOSQLiteGetResolver
import com.pelnorix.v2.sdk.model.database.resolvers.TrackStorIOSQLitePutResolver

class Database(context: Context) {
    private val databaseHelper= DbHelper(context)
    /**
     * Puts, gets and deletes of Track or TrackSample objects are handled by the resolvers
     * registered here. A class with no mapping here cannot be passed to put().object() or
     * get().object() unless it brings its own resolver.
     */
    private val sqliteDatabase =
            DefaultStorIOSQLite
                    .builder()
                    .sqliteOpenHelper(databaseHelper)
                    .addTypeMapping(TrackSample::class.java, SQLiteTypeMapping.builder<TrackSample>()
                            .putResolver(SampleStorIOSQLitePutResolver())
                            .getResolver(SampleStorIOSQLiteGetResolver())
                            .deleteResolver(SampleStorIOSQLiteDeleteResolver())
                            .build())
                    .addTypeMapping(Track::class.java, SQLiteTypeMapping.builder<Track>()
                            .putResolver(TrackStorIOSQLitePutResolver())
                            .getResolver(TrackStorIOSQLiteGetResolver())
                            .deleteResolver(TrackStorIOSQLiteDeleteResolver())
                            .build())
                    .build()

    /**
     * Returns the facade built at construction. Reading this property does not open a new
     * connection.
     */
    val instance: StorIOSQLite
        get() {
            return sqliteDatabase
        }
}
