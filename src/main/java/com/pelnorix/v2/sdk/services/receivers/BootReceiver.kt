/*
 * Starts the SDK through SdkBootUtils.onBoot when a boot-completed broadcast arrives; a null
 * context, a null intent or any other action is only logged.
 */
package com.pelnorix.v2.sdk.services.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelnorix.v2.sdk.utils.LoggingUtils
import com.pelnorix.v2.sdk.utils.SdkBootUtils

open class BootReceiver : BroadcastReceiver() {

    val tag: String = BootReceiver::class.java.simpleName

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            LoggingUtils.write(tag, "context==null")
            return
        }
        LoggingUtils.write(tag, "Got intent")
        intent?.also {
            // The comparison ignores case, so any casing of the boot-completed action matches.
            if (it.action.isNullOrEmpty().not() && it.action.equals(Intent.ACTION_BOOT_COMPLETED, true)) {
                SdkBootUtils.onBoot(context)
            }
        }
    }

}
