/*
 * Raw chat post as Gson reads it from JSON, with read-only getters; ChatMessageMapper turns lists
 * of these into presentation ChatMessage objects and uses the source to pick out the user's own
 * posts.
 */
package ru.mitenia.autometrica.datalayer.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ChatMessageEntity {
    @SerializedName("PostId")
    private long postId;

    @SerializedName("PostDt")
    private Date postDt;

    @SerializedName("ContentType")
    private ChatMessageType contentType;

    @SerializedName("Content")
    private String content;

    /**
     * ChatMessageMapper lowercases this and compares it with "mobileapp", so it must be non-null
     * for that mapping.
     */
    @SerializedName("Source")
    private String source;

    @SerializedName("Acknowledged")
    private boolean acknowledged;

    /**
     * Kept as the raw JSON string, unlike postDt, which Gson parses into a Date.
     */
    @SerializedName("AcknowledgedDt")
    private String acknowledgedDt;

    public long getPostId() {
        return postId;
    }

    public Date getPostDt() {
        return postDt;
    }

    public ChatMessageType getContentType() {
        return contentType;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getAcknowledgedDt() {
        return acknowledgedDt;
    }
}
