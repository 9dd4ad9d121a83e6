/*
 * Returns the token for an uploaded image, read from the JSON key ImageToken.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class UploadImageResponse extends BaseResponse {
    @SerializedName("ImageToken")
    private String imageId;

    public String getImageId() {
        return imageId;
    }
}
