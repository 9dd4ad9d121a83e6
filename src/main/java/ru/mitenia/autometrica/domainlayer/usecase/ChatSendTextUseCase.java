/*
 * Sends a stored text to the chat through ChatDP.postText as a Void stream for the LoadUseCase
 * base; setText must be called before the stream is built.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class ChatSendTextUseCase extends LoadUseCase<Void> {
    private ChatDP chatDP;
    private String text;

    @Inject
    public ChatSendTextUseCase(SchedulersProvider schedulersProvider, ChatDP chatDP) {
        super(schedulersProvider);
        this.chatDP = chatDP;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // text is read here at build time, so a later setText affects only streams built
        // afterwards.
        return chatDP.postText(text);
    }

    public ChatSendTextUseCase setText(String text) {
        this.text = text;
        return this;
    }
}
