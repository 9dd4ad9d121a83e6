/*
 * Holds the user's application results: number, rating, discount and its end date, status, files
 * to load, a display message, an office, a price and an information link.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class MyResultsResponse extends BaseResponse {
    @SerializedName("ApplicationNumber")
    public int applicationNumber;
    @SerializedName("Rating")
    public int rating;
    @SerializedName("Discount")
    public int discount;
    @SerializedName("DiscountEndDate")
    public Date endDate;
    @SerializedName("UserStatus")
    public String userStatus;
    @SerializedName("FilesToLoad")
    public List<String> filesLoadList;
    @SerializedName("DisplayMessage")
    public String displayMessage;
    @SerializedName("Office")
    public OfficeInfoModel officeInfoModel;
    /**
     * Declared as Integer rather than int, so a missing CascoPrice stays null instead of becoming
     * 0. Callers can then tell an absent price from a zero one.
     */
    @SerializedName("CascoPrice")
    public Integer price;
    @SerializedName("AdditionalInformationLink")
    public String additionalProgramUrl;

    /**
     * Office details nested under Office. Keys match only as spelled here, including Adress and
     * Longtitude, and the coordinates stay strings.
     */
    public class OfficeInfoModel {
        @SerializedName("Adress")
        public String adress;
        @SerializedName("Phone")
        public String phone;
        @SerializedName("Longtitude")
        public String longtitude;
        @SerializedName("Latitude")
        public String latitude;
    }
}
