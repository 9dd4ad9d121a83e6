/*
 * One rating entry (name, rank, score, distance and photo URL) built from API responses. The color
 * field is assigned separately by callers.
 */
package ru.mitenia.autometrica.presentationlayer.models;

import java.util.ArrayList;
import java.util.List;

import ru.mitenia.autometrica.datalayer.api.response.RatingUserResponce;

public class RatingUserModel {

    /**
     * Shared instance returned for a null response, with an empty name and photo URL and zeros for
     * the numbers. Because it is one object, setting its public color field affects every place it
     * is used.
     */
    public static RatingUserModel EMPTY = new RatingUserModel("",0.0, 0.0, 0.0, "");

    public final String name;
    /**
     * The numeric fields are boxed Doubles copied straight from the response, so they may be null,
     * and unboxing a null throws.
     */
    public final Double rank;
    public final Double score;
    public final Double distance;
    public final String photoUrl;
    public RatingUserColorModel color;

    public RatingUserModel(String name, Double rank, Double score, Double distance, String photoUrl) {
        this.name = name;
        this.rank = rank;
        this.score = score;
        this.distance = distance;
        this.photoUrl = photoUrl;
    }

    public static RatingUserModel from(RatingUserResponce responce){
        if (responce == null){
            return EMPTY;
        }
        return new RatingUserModel(responce.name, responce.rank, responce.score, responce.distance, responce.photoUrl);
    }

    /**
     * A null list yields an empty list. Null elements become EMPTY, so the result keeps the
     * input's size and order.
     */
    public static List<RatingUserModel> from(List<RatingUserResponce> responces) {
        if (responces == null) {
            return new ArrayList<>();
        }
        List<RatingUserModel> result = new ArrayList<>(responces.size());
        for (RatingUserResponce responce : responces) {
            result.add(from(responce));
        }
        return result;
    }
}
