package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Code and message every response body may carry; an error body carries only these.
 */
public class BaseResponse {
    @SerializedName("Code")
    private int code;
    @SerializedName("Message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
