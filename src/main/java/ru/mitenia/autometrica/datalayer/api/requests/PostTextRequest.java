/*
 * JSON body for the chat post_text call: the message text goes out as Content.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class PostTextRequest {
    @SerializedName("Content")
    private String content;

    public PostTextRequest(String content) {
        this.content = content;
    }
}
