/*
 * Watches a SharedPreferences for changes to a fixed set of keys and calls the listener with the
 * stored context for each matching change. The controller registers itself during construction, so
 * callbacks can start as soon as the object exists. unregisterListeners detaches it again.
 */
package com.pelnorix.v2.sdk.model.prefs

import android.content.Context
import android.content.SharedPreferences

import java.util.HashSet

open class SettingsController(
    private val context: Context,
    private val listener: SettingsControllerListener,
    private val prefs: SharedPreferences,
    vararg keys: String
) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Duplicate keys collapse in the set, and matching is case-insensitive, so "Key" and "key"
     * still produce one notification.
     */
    private val keysSet: MutableSet<String> =
        HashSet()

    init {
        keysSet.addAll(listOf(*keys))
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?,
    ) {
        // Android passes a null key when the preferences are cleared, so clearing triggers no
        // callback here.
        if (key == null) return
        // Notify the listener once if the changed key is one of the watched keys (case-insensitive)
        for (watchedKey in keysSet) {
            if (key.equals(watchedKey, ignoreCase = true)) {
                // Any Throwable from the listener is printed rather than rethrown, so it never
                // escapes into the preference change dispatch.
                try {
                    listener.onChange(context, sharedPreferences, key)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Stops after the first match, so a key that matches several watched keys only by
                // case calls the listener once.
                break
            }
        }
    }

    /**
     * Any Throwable raised while unregistering is printed rather than thrown to the caller.
     */
    fun unregisterListeners() {
        try {
            prefs.unregisterOnSharedPreferenceChangeListener(this)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
