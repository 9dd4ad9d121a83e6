/*
 * Support messaging: fetches messages as presentation models, sends a text with a Void result, and
 * lists offices as data-layer entities.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.OfficeEntity;
import ru.mitenia.autometrica.presentationlayer.models.MessageModel;

import rx.Observable;

public interface SupportDP {

    Observable<List<MessageModel>> getMessages();

    Observable<Void> sendMessage(String message);

    Observable<List<OfficeEntity>> getOffices();
}
