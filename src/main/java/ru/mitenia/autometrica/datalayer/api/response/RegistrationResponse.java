/*
 * Holds the registration token returned by the server, read from the JSON key RegToken.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse extends BaseResponse {
    @SerializedName("RegToken")
    private String regToken;

    public RegistrationResponse(String regToken) {
        this.regToken = regToken;
    }

    public String getRegToken() {
        return regToken;
    }
}
