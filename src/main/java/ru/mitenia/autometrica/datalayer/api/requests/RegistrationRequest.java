/*
 * JSON body for Auth/registration with name, password, email, phone, login, device uid and promo
 * code.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {

    /**
     * Serialized under "Name" even though the field is called firstName.
     */
    @SerializedName("Name")
    private String firstName;

    @SerializedName("Password")
    private String password;

    @SerializedName("Email")
    private String email;

    /**
     * The public and private fields are serialized alike, since Gson reads fields reflectively
     * whatever their access.
     */
    @SerializedName("Phone")
    public String phone;

    @SerializedName("Login")
    public String login;

    @SerializedName("MobileUid")
    public String mobileUid;

    @SerializedName("Promo")
    public String promocode;

    /**
     * Takes seven String parameters in this order, so the compiler cannot catch two swapped ones.
     */
    public RegistrationRequest(String firstName, String password, String email, String phone, String login, String mobileUid, String promocode) {
        this.firstName = firstName;
        this.password = password;
        this.email = email;
        this.phone = phone;
        this.login = login;
        this.mobileUid = mobileUid;
        this.promocode = promocode;
    }
}
