/*
 * JSON body for Auth/resetpassword, where only the Login is sent.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class PassRequest {

    @SerializedName("Login")
    private String login;

    public PassRequest(String login) {
        this.login = login;
    }
}
