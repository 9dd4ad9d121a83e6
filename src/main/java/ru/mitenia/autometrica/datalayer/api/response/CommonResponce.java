/*
 * Carries a rating table: the caller's own entry under CurrentUser and the ranked entries under
 * List. Both are RatingUserResponce objects held in public final fields.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonResponce  extends BaseResponse{
    @SerializedName("CurrentUser")
    public final RatingUserResponce currentUser;
    @SerializedName("List")
    public final List<RatingUserResponce> topList;

    public CommonResponce(RatingUserResponce currentUser, List<RatingUserResponce> topList) {
        this.currentUser = currentUser;
        this.topList = topList;
    }
}
