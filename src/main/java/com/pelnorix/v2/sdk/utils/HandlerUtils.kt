/*
 * Creates loopers on new named background threads and quits them again, leaving the main looper
 * untouched.
 */
package com.pelnorix.v2.sdk.utils

import android.os.HandlerThread
import android.os.Looper

object HandlerUtils {

    fun createLooper(looperName: String): Looper {
        val handlerThread = HandlerThread(looperName)
        handlerThread.start()
        return handlerThread.looper
    }

    fun quitLooper(looper: Looper) {
        if (looper != Looper.getMainLooper()) {
            looper.quit()
        }
    }
}
