package com.pelnorix.v2.sdk.utils

import android.content.Context

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.PutObjectRequest

import java.io.File

object S3Publisher {

    /**
     * Uploads file under the key file.name into folderName/subfolderName. putObject blocks until
     * the upload finishes.
     */
    fun publish(context: Context, file: File, folderName: String, subfolderName: String) {
        // Credentials come from a Cognito identity pool and are cached on the device.
        val credentials = CognitoCachingCredentialsProvider(
                context,
                "us-east-2:00000000-0000-0000-0000-000000000000", // Identity pool ID
                Regions.US_EAST_2 // Region
        )

        val client = AmazonS3Client(credentials, Region.getRegion(Regions.US_EAST_1))
        client.putObject(PutObjectRequest("example-logs-bucket/$folderName/$subfolderName", file.name, file))
    }
}
