/*
 * JSON body for Auth/setpromo, sending the code under the key Promo.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class PromocodeRequest {

    @SerializedName("Promo")
    private String promocode;

    public PromocodeRequest(String promocode) {
        this.promocode = promocode;
    }
}
