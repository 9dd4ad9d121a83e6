/*
 * JSON body for post_document. It holds only the DocumentToken string, not file bytes.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class ChatPostFileRequest {
    @SerializedName("DocumentToken")
    private String fileId;

    public ChatPostFileRequest(String fileId) {
        this.fileId = fileId;
    }
}
