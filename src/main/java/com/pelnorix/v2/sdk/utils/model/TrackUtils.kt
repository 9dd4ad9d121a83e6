/*
 * Turns track samples stored in the database into server Track models and into zipped upload
 * bodies. getUnsentTracks reads the unsent track rows, loads each row's samples by track id and
 * converts them with createTrack. createTrackZipRequestBody builds one Track, writes it as JSON
 * into the shared tracks directory, zips it and returns the zip bytes as an octet-stream body.
 * Each zip call wipes and reuses that single directory and its fixed file names.
 */
package com.pelnorix.v2.sdk.utils.model

import android.util.Log

import com.pelnorix.v2.sdk.model.database.Database
import com.pelnorix.v2.sdk.model.database.dao.TrackDao
import com.pelnorix.v2.sdk.model.database.dao.TrackSamplesDao
import com.pelnorix.v2.sdk.model.database.models.TrackSample
import com.pelnorix.v2.sdk.model.track.TrackModelAdapter
import com.pelnorix.v2.sdk.server.model.Track
import com.pelnorix.v2.sdk.server.model.request.SendTrackRequest
import com.pelnorix.v2.sdk.utils.DateUtils
import com.pelnorix.v2.sdk.utils.FileUtils
import com.pelnorix.v2.sdk.utils.JsonUtils
import com.pelnorix.v2.sdk.utils.ZipManager

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

object  TrackUtils {
    /**
     * Log tag used when the JSON file cannot be removed after zipping.
     */
    val tag: String = TrackUtils::class.java.simpleName

    @Throws(IOException::class)
    fun getUnsentTracks(database: Database): Array<Track> {
        val trackDao = TrackDao(database)
        val trackSamplesDao = TrackSamplesDao(database)
        val unsentTrackRows = trackDao.selectUnsentTracks()
        if (unsentTrackRows.isNotEmpty()) {
            // Every index is filled by the loop below, so the cast to a non-null array holds.
            val unsentTracks = arrayOfNulls<Track>(unsentTrackRows.size)
            for (i in unsentTracks.indices) {
                val trackSamples = trackSamplesDao.selectSamplesByTrackId(unsentTrackRows[i].trackId.toLong())
                unsentTracks[i] = createTrack(trackSamples)
            }
            @Suppress("UNCHECKED_CAST")
            return unsentTracks as Array<Track>
        }
        return arrayOf()
    }


    /**
     * Uses the first and last array elements as start and end, so the array order decides the
     * track's span and unique id. An empty array throws NoSuchElementException from first().
     */
    fun createTrack(trackSamples: Array<TrackSample>): Track {
        val uniqueId: Long = trackSamples.first().uniqueId
        val startTimestamp = trackSamples.first().timestamp
        val endTimestamp = trackSamples.last().timestamp
        // Timestamps are scaled by 1000 before formatting, so 12 becomes 12000.
        val startDate = DateUtils.convertTimeToServerFormat(startTimestamp * 1000)
        val endDate = DateUtils.convertTimeToServerFormat(endTimestamp * 1000)
        val allPoints = TrackModelAdapter.toServerPointsModel(trackSamples)
        return Track(uniqueId, startDate, endDate, allPoints)
    }

    //region TrackRequestBuilder
    fun createTrackZipRequestBody(trackSamples: Array<TrackSample>): RequestBody {
        val trackZip = createTrackZip(trackSamples)
        // The whole zip is read into memory. The zip file itself stays on disk until the next call
        // clears the directory.
        return RequestBody.create(MediaType.parse("application/octet-stream"), trackZip.readBytes())
    }

    @Throws(IOException::class)
    private fun createTrackZip(trackSamples: Array<TrackSample>): File {
        val track: Track = createTrack(trackSamples)
        val tracksDir = File(FileUtils.tracksDir)
        // A failed cleanup aborts with IOException before anything new is written.
        if (!tracksDir.deleteRecursively()) {
            throw IOException("Delete cache directory failed: " + tracksDir.absolutePath)
        }
        val sendTrackRequest = SendTrackRequest(track)
        val requestJson: String = JsonUtils.convertToJson(sendTrackRequest, SendTrackRequest::class.java)
        val trackJsonFile: File = FileUtils.createFile(FileUtils.tracksDir, "track.json", requestJson)
        val trackZipFile: File = FileUtils.createFile(FileUtils.tracksDir, "track.zip")
        ZipManager.zip(arrayOf(trackJsonFile), trackZipFile)
        // A leftover JSON file is only logged, and the zip is still returned.
        if (!trackJsonFile.delete()) {
            Log.e(tag, "Error, file not deleted: " + trackJsonFile.absolutePath)
        }
        return trackZipFile
    }
    //endregion
}
