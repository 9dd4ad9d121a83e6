/*
 * Logs each message to logcat and appends it with a timestamp to a text file in a fixed external
 * storage directory. write adds the tag prefix, and writeSplitHours creates the directory on
 * demand; file errors are printed and not thrown to the caller.
 */
package com.pelnorix.v2.sdk.utils

import android.os.Environment
import android.text.TextUtils
import android.util.Log

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date

object LoggingUtils {
    private val logsDirPath: String = String.format("%s/%s", Environment.getExternalStorageDirectory().absolutePath, "raxel_test_logs")

    fun getLogsDir(): File {
        return File(logsDirPath)
    }

    private fun checkAndCreateDir(): File {
        val dirFile = File(logsDirPath)
        if (!dirFile.exists()) {
            if (!dirFile.mkdirs()) {
                throw IOException("Can't create dir, $logsDirPath")
            }
        }
        return dirFile
    }

    fun write(tag: String?, str: String) {
        var newStr = str
        // A null or empty tag logs under a fixed tag and writes the message to the file without a
        // prefix.
        if (TextUtils.isEmpty(tag)) {
            Log.d("[Sdk log]", newStr)
        } else {
            Log.d("[$tag]", newStr)
            newStr = "[$tag] $newStr"
        }
        writeSplitHours(newStr)
    }

    private fun writeSplitHours(str: String) {
        try {
            val currentDate = Date()
            // The file name and the line timestamp both come from DateUtils.fullFormatter with one
            // Date, so that formatter alone decides how messages are split across files.
            val fileName = "${DateUtils.fullFormatter.format(currentDate)}.txt"
            val logFile = File(checkAndCreateDir(), fileName)
            // Opens the file in append mode, and use closes the writer even when a write throws.
            FileWriter(logFile, true).use {
                it.write("${DateUtils.fullFormatter.format(currentDate)}: $str")
                it.write("\n")
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

}
