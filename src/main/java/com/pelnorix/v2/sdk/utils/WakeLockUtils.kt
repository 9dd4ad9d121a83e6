/*
 * Acquires and releases partial wake locks, which keep the CPU running while the screen is off.
 */
package com.pelnorix.v2.sdk.utils

import android.content.Context
import android.os.PowerManager
import java.util.concurrent.TimeUnit

object WakeLockUtils {

    /**
     * A partial wake lock that frees itself after one minute if never released.
     */
    fun acquireWakeLock(context: Context, tag: String): PowerManager.WakeLock? {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        wakeLock.acquire(TimeUnit.MINUTES.toMillis(1))
        return wakeLock
    }

    fun releaseWakeLock(wakeLock: PowerManager.WakeLock?) {
        // Checking isHeld first avoids the exception that release throws once the timeout has
        // already freed the lock.
        if (wakeLock != null && wakeLock.isHeld) {
            wakeLock.release()
        }
    }
}
