/*
 * Wraps a single text string so that Gson writes it under the JSON key Message.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class SendMessageRequest {
    @SerializedName("Message")
    private String message;

    public SendMessageRequest(String message) {
        this.message = message;
    }
}
