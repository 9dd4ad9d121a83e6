/*
 * Content kinds of a chat post; Gson maps the JSON strings "Image", "Text" and "Document" to these
 * constants.
 */
package ru.mitenia.autometrica.datalayer.entity;

import com.google.gson.annotations.SerializedName;

public enum ChatMessageType {
    @SerializedName("Image")
    IMAGE,
    @SerializedName("Text")
    TEXT,
    @SerializedName("Document")
    DOCUMENT
}
