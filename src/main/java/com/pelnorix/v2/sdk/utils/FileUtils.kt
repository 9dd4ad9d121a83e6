/*
 * Builds two fixed directory paths under external storage and creates directories and text files
 * there. createFile creates its directory first, so callers need not call checkAndCreateDir
 * beforehand.
 */
package com.pelnorix.v2.sdk.utils

import android.os.Environment

import java.io.File
import java.io.IOException
import java.util.UUID

object FileUtils {

    private var appFolderName = "TrackingApp"
    private var tracksFolderName = "CompressedTracks"
    private var logsFolderName = "Logs"

    /**
     * Both paths are computed once, when the object is first used, so later changes to the folder
     * name fields do not reach them.
     */
    val tracksDir: String = String.format("%s/%s/%s", Environment.getExternalStorageDirectory().absolutePath, appFolderName, tracksFolderName)
    val logsDir: String = String.format("%s/%s/%s", Environment.getExternalStorageDirectory().absolutePath, appFolderName, logsFolderName)

    fun checkAndCreateDir(dir: String): File {
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            // mkdirs also creates missing parents; if creation fails, an IOException is thrown.
            if (!dirFile.mkdirs()) {
                throw IOException("Can't create dir, $dir")
            }
        }
        return dirFile
    }

    /**
     * Without a file name, a random UUID is used; an existing file with that name is overwritten
     * with text, and an explicit null fails the non-null assertion.
     */
    fun createFile(fileDir: String, fileName: String? = UUID.randomUUID().toString(), text: String = ""): File {
        val dir = checkAndCreateDir(fileDir)
        val file = File(dir, fileName!!)
        file.writeText(text)
        return file
    }
}
