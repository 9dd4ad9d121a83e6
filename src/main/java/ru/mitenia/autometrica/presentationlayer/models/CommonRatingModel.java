/*
 * Pairs the current user's rating entry with the top list, both converted from the API response.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import java.util.List;

import ru.mitenia.autometrica.datalayer.api.response.CommonResponce;

public class CommonRatingModel {

    public final RatingUserModel currentUser;
    public final List<RatingUserModel> topList;

    public CommonRatingModel(RatingUserModel currentUser, List<RatingUserModel> topList) {
        this.currentUser = currentUser;
        this.topList = topList;
    }

    /**
     * A null current user becomes RatingUserModel.EMPTY and a null top list becomes an empty list,
     * through the two from overloads. A null response itself throws.
     */
    public static CommonRatingModel from(CommonResponce responce){
       return new CommonRatingModel(RatingUserModel.from(responce.currentUser), RatingUserModel.from(responce.topList));
    }
}
