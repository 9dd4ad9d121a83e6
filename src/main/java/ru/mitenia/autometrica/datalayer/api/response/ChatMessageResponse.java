/*
 * Holds the chat posts from a server reply, read from the JSON key Posts. The list stays null if
 * Gson finds no such key.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.ChatMessageEntity;

public class ChatMessageResponse extends BaseResponse {
    @SerializedName("Posts")
    private List<ChatMessageEntity> entities;

    public List<ChatMessageEntity> getEntities() {
        return entities;
    }
}
