/*
 * Holds three credentials from a confirmation reply: an auth token, a virtual device token and a
 * chat auth key, each read from its own JSON key.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class ConfirmResponse extends BaseResponse {
    @SerializedName("AuthToken")
    private String token;
    @SerializedName("VirtualDeviceToken")
    private String virtualDeviceToken;
    @SerializedName("ChatAuthKey")
    private String chatAuthKey;

    /**
     * Gson uses this no-arg constructor when it is present and then sets the fields. A caller
     * using it directly gets null from all three getters.
     */
    public ConfirmResponse() {
    }

    public ConfirmResponse(String token, String virtualDeviceToken, String chatAuthKey) {
        this.token = token;
        this.virtualDeviceToken = virtualDeviceToken;
        this.chatAuthKey = chatAuthKey;
    }

    public String getToken() {
        return token;
    }

    public String getVirtualDeviceToken() {
        return virtualDeviceToken;
    }

    public String getChatAuthKey() {
        return chatAuthKey;
    }
}
