package com.pelnorix.v2.sdk.model.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler

/**
 * One preferences file per name. Writes made inside executeTransaction go to one editor that is
 * applied when the block ends, so change listeners hear of them then; a write outside a
 * transaction is applied at once.
 */
open class BaseSettings(context: Context, prefsName: String) {

    val preferences: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private val editor = ThreadLocal<SharedPreferences.Editor?>()

    fun executeTransaction(block: () -> Unit) {
        val transaction = preferences.edit()
        editor.set(transaction)
        try {
            block()
        } finally {
            editor.set(null)
        }
        transaction.apply()
    }

    /**
     * Runs the transaction later on the handler's thread.
     */
    fun executeTransaction(handler: Handler, block: () -> Unit) {
        handler.post { executeTransaction(block) }
    }

    private fun edit(write: (SharedPreferences.Editor) -> Unit) {
        val transaction = editor.get()
        if (transaction != null) write(transaction) else preferences.edit().also(write).apply()
    }

    fun set(key: String, value: String) = edit { it.putString(key, value) }

    fun set(key: String, value: Int) = edit { it.putInt(key, value) }

    fun set(key: String, value: Boolean) = edit { it.putBoolean(key, value) }

    fun set(key: String, value: Long) = edit { it.putLong(key, value) }

    fun clear() = edit { it.clear() }

    companion object {
        /**
         * Stand for "not set": an empty id, and negative numbers no setting takes.
         */
        const val NULL_STRING = ""
        const val INT_NULL_VALUE = -1
        const val FLOAT_NULL_VALUE = -1f
        const val LONG_NULL_VALUE = -1L
    }
}
