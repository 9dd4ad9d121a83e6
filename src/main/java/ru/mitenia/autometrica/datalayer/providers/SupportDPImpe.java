/*
 * Supplies the support screens with the office list, chat messages and message sending through the
 * REST API. Each request is signed with the session token, read when the method is called.
 * Responses go through dpUtils.handleAnswer, which here extracts the model list from the office
 * and message responses.
 */
package ru.mitenia.autometrica.datalayer.providers;

import java.util.List;

import ru.mitenia.autometrica.datalayer.api.RestApi;
import ru.mitenia.autometrica.datalayer.api.response.MessagesResponse;
import ru.mitenia.autometrica.datalayer.api.response.OfficesResponse;
import ru.mitenia.autometrica.datalayer.api.response.SendMessageRequest;
import ru.mitenia.autometrica.datalayer.entity.OfficeEntity;
import ru.mitenia.autometrica.domainlayer.providers.DPUtils;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.SupportDP;
import ru.mitenia.autometrica.presentationlayer.models.MessageModel;

import rx.Observable;

public class SupportDPImpe implements SupportDP {

    private final SessionDP sessionDP;
    private RestApi restApi;
    private final DPUtils dpUtils;

    public SupportDPImpe(SessionDP sessionDP, RestApi restApi, DPUtils dpUtils) {
        this.sessionDP = sessionDP;
        this.restApi = restApi;
        this.dpUtils = dpUtils;
    }

    /**
     * The office list is requested with the fixed string argument "1"; getMessages likewise passes
     * the int 1.
     */
    @Override
    public Observable<List<OfficeEntity>> getOffices() {
        return restApi.getOffices(sessionDP.getToken(),"1")
                .compose(dpUtils.handleAnswer(OfficesResponse::getModelList));
    }

    @Override
    public Observable<List<MessageModel>> getMessages() {
        return restApi.getMessages(sessionDP.getToken(), 1)
                .compose(dpUtils.handleAnswer(MessagesResponse::getModelList));
    }

    /**
     * The response body is discarded by mapping it to null, so the Observable carries no data from
     * the reply.
     */
    @Override
    public Observable<Void> sendMessage(String message) {
        return restApi.sendMessage(sessionDP.getToken(), new SendMessageRequest(message))
                .compose(dpUtils.handleAnswer(midResponse -> null));

    }
}
