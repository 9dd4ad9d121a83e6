/*
 * Carries the car manufacturer and model lists from a server reply. Both JSON arrays deserialize
 * into the same CarInfoEntity type, so brands and models are told apart only by which field holds
 * them.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.CarInfoEntity;

public class CarInfoResponse extends BaseResponse {
    @SerializedName("CarManufacturers")
    private List<CarInfoEntity> listBrands;
    @SerializedName("CarModels")
    private List<CarInfoEntity> listModels;

    public CarInfoResponse(List<CarInfoEntity> listBrands, List<CarInfoEntity> listModels) {
        this.listBrands = listBrands;
        this.listModels = listModels;
    }

    public List<CarInfoEntity> getListBrands() {
        return listBrands;
    }

    public List<CarInfoEntity> getListModels() {
        return listModels;
    }
}
