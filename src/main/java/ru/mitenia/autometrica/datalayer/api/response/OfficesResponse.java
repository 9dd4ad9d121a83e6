/*
 * Carries the office list under the key Offices and a Guid string. The constructor sets only the
 * list, so guid stays null unless deserialization fills it.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.OfficeEntity;

public class OfficesResponse extends BaseResponse {
    @SerializedName("Offices")
    private List<OfficeEntity> modelList;
    @SerializedName("Guid")
    private String guid;

    public OfficesResponse(List<OfficeEntity> modelList) {
        this.modelList = modelList;
    }

    public List<OfficeEntity> getModelList() {
        return modelList;
    }

    public String getGuid() {
        return guid;
    }
}
