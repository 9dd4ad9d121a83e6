/*
 * Chat operations as rx Observables: loading messages newer than a timestamp, and posting text,
 * images and files. The upload methods emit a String, while the post methods emit Void.
 */
package ru.mitenia.autometrica.domainlayer.providers;

import java.util.List;

import ru.mitenia.autometrica.datalayer.entity.ChatMessageEntity;

import rx.Observable;

public interface ChatDP {

    /**
     * @param dateSince дата, начиная с которой загружать сообщения, в формате timestamp
     */
    Observable<List<ChatMessageEntity>> loadMessagesAfter(long dateSince, int messagesCount);

    Observable<Void> sendDeviceId(String id);

    Observable<Void> postFile(String path);

    Observable<Void> postImage(String path);

    Observable<Void> postText(String message);

    Observable<String> uploadImage(String path);

    Observable<String> uploadFile(String path);

    /**
     * Takes a list of post ids, so several posts can be marked in one call.
     */
    Observable<Void> setAsRead(List<Long> postIds);
}
