/*
 * Splits a server reply into a Result payload and an Error payload, each typed as some
 * BaseResponse subtype.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseWrapper<Value extends BaseResponse, Error extends BaseResponse> {
    @SerializedName("Result")
    private Value value;
    @SerializedName("Error")
    private Error error;

    public ResponseWrapper(Value value, Error error) {
        this.value = value;
        this.error = error;
    }


    public Value getValue() {
        return value;
    }

    public Error getError() {
        return error;
    }

    /**
     * True when at least one part arrived. A body with neither key leaves both null and gives
     * false.
     */
    public Boolean isCorrectResponse() {
        if ((value != null) || (error != null)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks only the error, so it also returns true when both parts are null. Check
     * isCorrectResponse first to rule that out.
     */
    public boolean isSuccess() {
        return (error == null);
    }

}
