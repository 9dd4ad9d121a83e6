/*
 * JSON body for Auth/login.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("Password")
    private String password;

    @SerializedName("Login")
    private String login;

    /**
     * Takes login before password, although the fields are declared the other way round. Both are
     * Strings, so a swap still compiles.
     */
    public LoginRequest(String login, String password) {
        this.password = password;
        this.login = login;
    }
}
