/*
 * Holds statistics on phone use while driving: two counts, a rating and two diagram series.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.DiagramEntity;

public class PhoneDetailResponse extends BaseResponse {
    @SerializedName("UsingPhoneWhileDriving")
    public int phoneUse;
    /**
     * phoneUseOver20km and grafhPoints2 hold the over-speed-limit figures. phoneUse and
     * grafhPoints hold the overall ones.
     */
    @SerializedName("UsingPhoneWhileDrivingOverSpeedLimit")
    public int phoneUseOver20km;
    @SerializedName("PhoneRating")
    public int rating;
    @SerializedName("UsingPhoneWhileDrivingDiagram")
    public List<DiagramEntity> grafhPoints;
    @SerializedName("UsingPhoneWhileDrivingOverSpeedLimitDiagram")
    public List<DiagramEntity> grafhPoints2;
}
