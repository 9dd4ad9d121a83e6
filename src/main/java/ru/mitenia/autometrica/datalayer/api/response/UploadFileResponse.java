/*
 * Returns the token for an uploaded document. The field and getter use the name id, while the JSON
 * key is DocumentToken.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class UploadFileResponse extends BaseResponse {
    @SerializedName("DocumentToken")
    private String id;

    public String getId() {
        return id;
    }
}
