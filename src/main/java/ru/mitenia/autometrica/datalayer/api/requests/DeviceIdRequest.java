/*
 * JSON body for the chat set_mobile_info call, pairing a language code with the device id.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class DeviceIdRequest {

    /**
     * Например, "ru"
     */
    @SerializedName("LangCode")
    private String lang;

    /**
     * id устройства
     */
    @SerializedName("DeviceUid")
    private String id;

    /**
     * Takes the language first and the id second. Both are Strings, so a swap still compiles.
     */
    public DeviceIdRequest(String lang, String id) {
        this.lang = lang;
        this.id = id;
    }
}
