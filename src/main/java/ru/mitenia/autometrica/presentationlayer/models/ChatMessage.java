/*
 * Chat message for display: id, a from-me flag, avatar URL, text, timestamp and content type, all
 * fixed at construction.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import java.util.Date;

import ru.mitenia.autometrica.datalayer.entity.ChatMessageType;

public class ChatMessage {

    private boolean fromMe;
    private String avatarUrl;
    private String text;
    private Date date;
    private long id;
    /**
     * Only this field is declared final, but the class has no setters, so no field changes after
     * construction.
     */
    private final ChatMessageType contentType;

    public ChatMessage(long id, boolean fromMe, String avatarUrl, String text, Date date, ChatMessageType contentType) {
        this.id = id;
        this.fromMe = fromMe;
        this.avatarUrl = avatarUrl;
        this.text = text;
        // The Date is stored by reference, so changing the passed Date later also changes this
        // message's date.
        this.date = date;
        this.contentType = contentType;
    }

    public boolean isFromMe() {
        return fromMe;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getText() {
        return text;
    }

    public Date getDate() {
        return date;
    }

    public long getId(){
        return id;
    }

    public ChatMessageType getContentType(){
        return  contentType;
    }
}
