/*
 * Carries the user's award list together with the tracking start date and the server's current
 * date. Both dates are parsed into java.util.Date by the Gson instance.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.AwardListEntity;

public class MyAwardsResponse extends BaseResponse {
    @SerializedName("AwardList")
    public List<AwardListEntity> items;
    @SerializedName("StartTrackingDate")
    public Date startTrackingDate;
    @SerializedName("ServerDate")
    public Date serverDate;


}
