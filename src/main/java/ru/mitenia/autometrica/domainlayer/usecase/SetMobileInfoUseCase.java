/*
 * Sends the same uuid first to UserDP.sendDeviceToken and then to ChatDP.sendDeviceId, and emits
 * whatever the chat call emits. setUuid must be called before the build.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.ChatDP;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class SetMobileInfoUseCase  extends LoadUseCase<Void> {

    private UserDP userDP;
    private ChatDP chatDP;
    private String uuid;

    @Inject
    public SetMobileInfoUseCase(SchedulersProvider schedulersProvider, UserDP userDP, ChatDP chatDP) {
        super(schedulersProvider);
        this.userDP = userDP;
        this.chatDP = chatDP;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return userDP.sendDeviceToken(uuid)
                .concatMap(aVoid -> chatDP.sendDeviceId(uuid));
    }

    public SetMobileInfoUseCase setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
