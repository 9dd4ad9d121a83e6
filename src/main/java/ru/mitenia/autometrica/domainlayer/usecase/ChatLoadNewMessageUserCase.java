/*
 * Loads up to a maximum count of chat messages after a given id and marks the unacknowledged ones
 * as read through ChatDP. It then converts the entity list into presentation ChatMessage objects
 * with the injected mapper. setLastId and setMaxCount feed loadMessagesAfter, and both fields stay
 * zero unless set before the stream is built.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.mitenia.autometrica.datalayer.entity.ChatMessageEntity;
import ru.mitenia.autometrica.datalayer.entity.mappers.ChatMessageMapper;
import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;
import ru.mitenia.autometrica.presentationlayer.models.ChatMessage;

import rx.Observable;

public class ChatLoadNewMessageUserCase extends LoadUseCase<List<ChatMessage>> {

    private ChatDP chatDP;
    private long id;
    private int itemCount;
    private final ChatMessageMapper mapper;

    @Inject
    public ChatLoadNewMessageUserCase(SchedulersProvider schedulersProvider, ChatMessageMapper mapper, ChatDP chatDP) {
        super(schedulersProvider);
        this.mapper = mapper;
        this.chatDP = chatDP;
    }

    @Override
    protected Observable<List<ChatMessage>> buildUseCaseObservable() {
        return chatDP.loadMessagesAfter(id, itemCount)
                .flatMap(list -> {
                    // Collects the post ids of entities not yet acknowledged. For example,
                    // entities with acknowledged flags true, false, false give two post ids.
                    List<Long> ids = new ArrayList<>(list.size());
                    for (ChatMessageEntity item : list) {
                        if (!item.isAcknowledged()) {
                            ids.add(item.getPostId());
                        }
                    }
                    // If every entity is acknowledged, the list goes straight to the mapper with
                    // no setAsRead call. Otherwise the same list is emitted for each item
                    // setAsRead emits, and onErrorReturn puts the list in place of any error it
                    // raises, so a read-marking failure still delivers the messages.
                    if (ids.isEmpty())
                        return Observable.just(list);
                    else
                        return chatDP.setAsRead(ids)
                                .map(v -> list)
                                .onErrorReturn(e -> list);
                })
                .map(mapper::convert);
    }

    /**
     * Sets the id passed to loadMessagesAfter as the starting point; returns this for chaining.
     */
    public ChatLoadNewMessageUserCase setLastId(long id) {
        this.id = id;
        return this;
    }

    /**
     * Sets the count limit passed to loadMessagesAfter; returns this for chaining.
     */
    public ChatLoadNewMessageUserCase setMaxCount(int itemCount) {
        this.itemCount = itemCount;
        return this;
    }
}
