/*
 * JSON body for User/SetCar.
 */
package ru.mitenia.autometrica.datalayer.api.requests;

import com.google.gson.annotations.SerializedName;

public class SetCarRequest {

    @SerializedName("CarModelId")
    private int carModelId;

    @SerializedName("CarYear")
    private int carYear;

    /**
     * Both arguments are ints, model id first and year second, so swapping them still compiles.
     */
    public SetCarRequest(int carModelId, int carYear) {
        this.carModelId = carModelId;
        this.carYear = carYear;
    }
}
