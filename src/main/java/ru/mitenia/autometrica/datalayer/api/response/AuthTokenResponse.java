/*
 * Carries the auth token from a server reply, mapped from the JSON key AuthToken and exposed only
 * through a getter.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class AuthTokenResponse extends BaseResponse {
    @SerializedName("AuthToken")
    private String token;

    public AuthTokenResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
