/*
 * Receives the reply to a promocode submission and tells the PromocodeView which screen to open.
 * It passes the response's code and form name on unchanged.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

import ru.mitenia.autometrica.datalayer.api.response.PromocodeResponse;
import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;

/**
 * Сабскрайбер. Принимает ответ на отправку промокода и открывает следующий экран.
 */
public class PromocodeLoadSubscriber extends LoadSubscriber<PromocodeView, PromocodeResponse> {

    public PromocodeLoadSubscriber(PromocodeView view) {
        super(view);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onNext(PromocodeResponse response) {
        super.onNext(response);
        // super.onNext runs first. Then the view gets the raw code and form name and decides the
        // navigation itself.
        view().openNextScreen(response.getCode(), response.getFormName());
    }
}
