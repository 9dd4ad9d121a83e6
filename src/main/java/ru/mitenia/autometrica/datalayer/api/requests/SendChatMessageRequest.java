/*
 * JSON body for the chat post_image call. It carries only an ImageToken, not image bytes.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class SendChatMessageRequest {

    @SerializedName("ImageToken")
    private String photoId;

    public SendChatMessageRequest(String photoId) {
        this.photoId = photoId;
    }
}
