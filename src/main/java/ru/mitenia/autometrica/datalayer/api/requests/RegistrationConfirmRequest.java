/*
 * JSON body for User/registrationconfirm, pairing the SMS code with a registration token.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class RegistrationConfirmRequest {

    /**
     * Stored as an int, so it is serialized as a JSON number, e.g. 4210, not as the string "4210".
     */
    @SerializedName("SmsCode")
    private int smsCode;

    @SerializedName("RegToken")
    private String regToken;

    public RegistrationConfirmRequest(int smsCode, String regToken) {
        this.smsCode = smsCode;
        this.regToken = regToken;
    }

    public int getSmsCode() {
        return smsCode;
    }
}
