/*
 * JSON body for User/setmobileinfo carrying MobileUid, MobileName and OsVersion.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoRequest {

    @SerializedName("MobileUid")
    private String mobileUid;

    @SerializedName("MobileName")
    private String mobileName;

    //Версия ОС
    @SerializedName("OsVersion")
    private String osVersion;

    /**
     * All three are Strings taken in declaration order: uid, name, then OS version, so the
     * compiler cannot catch a swap.
     */
    public DeviceInfoRequest(String mobileUid, String mobileName, String osVersion) {
        this.mobileUid = mobileUid;
        this.mobileName = mobileName;
        this.osVersion = osVersion;
    }
}
