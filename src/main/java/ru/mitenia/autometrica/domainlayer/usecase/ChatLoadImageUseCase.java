/*
 * Uploads the image at a stored path through ChatDP and then posts the upload result to the chat.
 * The result is a Void stream that buildUseCaseObservable hands to the LoadUseCase base, which
 * gets the injected schedulers provider.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class ChatLoadImageUseCase extends LoadUseCase<Void> {
    private String path;
    private ChatDP chatDP;

    @Inject
    public ChatLoadImageUseCase(SchedulersProvider schedulersProvider, ChatDP chatDP) {
        super(schedulersProvider);
        this.chatDP = chatDP;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // concatMap hands each item from uploadImage to postImage and subscribes to the posts one
        // at a time, so a post waits for the previous one to finish.
        return chatDP.uploadImage(path)
                .concatMap(chatDP::postImage);
    }

    /**
     * Returns this for chaining; path is read only when the stream is built, so set it before
     * then.
     */
    public ChatLoadImageUseCase setPath(String path) {
        this.path = path;
        return this;
    }
}
