/*
 * Carries the list of car regions from the key Regions. The field is package-private, so classes
 * in this package can reach it without the getter.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.CarRegion;

public class RegionsInfoResponse extends BaseResponse {
    @SerializedName("Regions")
    List<CarRegion> regions;

    public RegionsInfoResponse(List<CarRegion> regions) {
        this.regions = regions;
    }

    public List<CarRegion> getRegions() {
        return regions;
    }
}
