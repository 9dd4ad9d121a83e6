/*
 * One entry in a rating table: a name and photo URL, plus rank, score and distance. The three
 * numbers are boxed Doubles, so each can be null when its key is missing.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

public class RatingUserResponce {
    @SerializedName("Name")
    public String name;
    @SerializedName("Rank")
    public Double rank;
    @SerializedName("Score")
    public Double score;
    @SerializedName("Distance")
    public Double distance;
    @SerializedName("PhotoUrl")
    public String photoUrl;

    public RatingUserResponce(String name, Double rank, Double score, Double distance, String photoUrl) {
        this.name = name;
        this.rank = rank;
        this.score = score;
        this.distance = distance;
        this.photoUrl = photoUrl;
    }
}
