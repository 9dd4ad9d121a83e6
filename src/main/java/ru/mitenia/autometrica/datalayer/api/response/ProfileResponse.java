/*
 * Gson fills each field from the JSON key named in its SerializedName annotation, and the getters
 * only read the fields back, with code and message inherited from BaseResponse. A key absent from
 * the body leaves its field at the Java default: null for the strings, 0 for carYear and exp.
 * BirthDate stays the raw string the server sent, because nothing here parses it.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The user's profile. A missing IsShareRanking reads as false.
 */
public class ProfileResponse extends BaseResponse {
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("Surname")
    private String surname;
    @SerializedName("ProfilePhotoUrl")
    private String profilePhotoUrl;
    @SerializedName("BirthDate")
    private String birthDate;
    @SerializedName("Email")
    private String email;
    @SerializedName("CarYear")
    private int carYear;
    @SerializedName("CarModel")
    private String carModel;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Region")
    private String region;
    /**
     * The JSON key Experience is stored under the field name exp and read through getExp.
     */
    @SerializedName("Experience")
    private int exp;
    @SerializedName("IsShareRanking")
    private boolean shareRanking;
    /**
     * The key VehicleNumber is stored in vechileNumber and read only through getVechileNumber, so
     * code that calls the getter must use that spelling.
     */
    @SerializedName("VehicleNumber")
    private String vechileNumber;

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getEmail() {
        return email;
    }

    public int getCarYear() {
        return carYear;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public int getExp() {
        return exp;
    }

    public boolean getShareRanking() {
        return shareRanking;
    }

    public String getVechileNumber() {
        return vechileNumber;
    }
}
