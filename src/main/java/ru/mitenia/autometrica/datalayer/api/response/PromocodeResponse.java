package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Confirmation tokens of a promo code registration, plus the name of the form to open next.
 */
public class PromocodeResponse extends ConfirmResponse {
    @SerializedName("FormName")
    private String formName;

    public String getFormName() {
        return formName;
    }
}
