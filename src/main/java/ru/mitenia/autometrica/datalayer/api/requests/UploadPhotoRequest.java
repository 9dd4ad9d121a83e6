/*
 * JSON body for User/uploadimage: the photo travels inside the JSON as the Data string next to its
 * Filename, unlike the raw RequestBody used for document photos.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class UploadPhotoRequest {

    @SerializedName("Filename")
    public String filename;

    @SerializedName("Data")
    public String data;

    public UploadPhotoRequest(String filename, String data) {
        this.filename = filename;
        this.data = data;
    }
}
