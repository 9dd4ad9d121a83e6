/*
 * Carries one page of chat messages under the key Messages, with the page count from PageCount.
 * The messages deserialize straight into presentation-layer MessageModel objects.
 */
package ru.mitenia.autometrica.datalayer.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mitenia.autometrica.presentationlayer.models.MessageModel;

public class MessagesResponse extends BaseResponse {
    @SerializedName("Messages")
    private List<MessageModel> modelList;
    @SerializedName("PageCount")
    private int pageCount;
    public MessagesResponse(List<MessageModel> modelList) {
        this.modelList = modelList;
    }

    public List<MessageModel> getModelList() {
        return modelList;
    }
}
