/*
 * Packs the dated ".txt" log files of a directory into a zip stored in that same directory and
 * uploads it through S3Publisher under "android_logs" and the device id. On success it deletes the
 * whole directory, zip included. sendFiles drives the flow: zipFile selects files and names the
 * archive, and delete removes the tree.
 */
package com.pelnorix.v2.sdk.utils

import android.content.Context

import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object S3PublishUtils {
    @JvmStatic
    fun sendFiles(context: Context, fileDir: File, deviceId: String): Boolean {
        val zippedFile = zipFile(context, fileDir)
        // Deletion happens only after publish returns, so an exception from publish propagates and
        // leaves the logs in place.
        zippedFile?.let { S3Publisher.publish(context, it, "android_logs", deviceId); delete(fileDir); return true }
        return false
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory. A failed
     * delete is printed, not thrown.
     */
    fun delete(f: File) {
        if (f.isDirectory) {
            for (c in f.listFiles() ?: throw NullPointerException()) delete(c)
        }
        try {
            if (!f.delete()) throw FileNotFoundException("Failed to delete file: $f")
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun zipFile(context: Context, file: File): File {
        // Accept only ".txt" files whose name (without extension) is a parseable date
        val files = file.listFiles { dir, fileName ->
            var isAccept = false
            // A name such as "<date>.txt" is accepted only when the part without ".txt" parses
            // with fullFormatter. The archive ends in ".zip", so a later listing never picks it
            // up.
            if (dir != null && fileName != null) {
                try {
                    val dateName = fileName.replace(".txt", "")
                    DateUtils.fullFormatter.parse(dateName)
                    isAccept = fileName.endsWith(".txt")
                } catch (e: Throwable) {
                    isAccept = false
                }
            }
            isAccept
        }

        val deviceName = ContextUtils.deviceName
        val appVersion = ContextUtils.getAppVersion(context)
        var formattedTime = DateUtils.convertTimeToServerFormat(Date().time)

        val extractFileTime = fun(file: File): Long {
            return DateUtils.fullFormatter.parse(file.name.replace(".txt", "")).time
        }
        // The archive time defaults to now. When files exist, it becomes the earliest file's
        // parsed time plus the current minute of the hour in millis; for example, minute 37 adds
        // 2,220,000 ms.
        val minDateFile = files?.minByOrNull { extractFileTime(it) }
        minDateFile?.let {
            val currentMinuteMillis = TimeUnit.MINUTES.toMillis(Calendar.getInstance().get(Calendar.MINUTE).toLong())
            formattedTime = DateUtils.convertTimeToServerFormat(extractFileTime(it) + currentMinuteMillis)
        }

        val zipFileName = "$formattedTime $appVersion $deviceName.zip"
        val zipFile = File(file.absolutePath, zipFileName)
        ZipManager.zip(files, zipFile)
        return zipFile
    }


}
