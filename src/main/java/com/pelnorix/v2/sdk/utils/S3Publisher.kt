package com.pelnorix.v2.sdk.utils

import android.content.Context

import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.model.PutObjectRequest

import java.io.File

object S3Publisher {

    /**
     * Uploads file under the key file.name into folderName/subfolderName. putObject blocks until
     * the upload finishes.
     */
    fun publish(context: Context, file: File, folderName: String, subfolderName: String) {
        // Credentials come from a Cognito identity pool and are cached on the device. The
        // system property autometrica.server, when set, is the endpoint of Cognito and S3.
        val server: String? = System.getProperty("autometrica.server")
        val identityClient = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
        identityClient.setRegion(Region.getRegion(Regions.US_EAST_2)) // Region
        val credentials = CognitoCachingCredentialsProvider(
                context,
                null,
                "us-east-2:00000000-0000-0000-0000-000000000000", // Identity pool ID
                null, null, identityClient, null
        )

        val client = AmazonS3Client(credentials, Region.getRegion(Regions.US_EAST_1))
        server?.let { identityClient.setEndpoint(it); client.setEndpoint(it) }
        client.putObject(PutObjectRequest("example-logs-bucket/$folderName/$subfolderName", file.name, file))
    }
}
