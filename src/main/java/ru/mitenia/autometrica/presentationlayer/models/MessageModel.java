/*
 * Chat message as exchanged in JSON, with Gson mapping each field to a capitalised key.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MessageModel {

    /**
     * Gson matches these names rather than the Java field names, so renaming the fields is
     * harmless but changing these strings breaks parsing. The date text must be in a format Gson's
     * Date handling accepts.
     */
    @SerializedName("CreateDate")
    private Date createDate;
    @SerializedName("SenderIconUrl")
    private String senderIconUrl;
    @SerializedName("Message")
    private String message;
    @SerializedName("Incoming")
    private boolean incoming;

    public MessageModel(Date createDate, String senderIconUrl, String message, boolean incoming) {
        this.createDate = createDate;
        this.senderIconUrl = senderIconUrl;
        this.message = message;
        this.incoming = incoming;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getSenderIconUrl() {
        return senderIconUrl;
    }

    public String getMessage() {
        return message;
    }

    public boolean isIncoming() {
        return incoming;
    }

}
