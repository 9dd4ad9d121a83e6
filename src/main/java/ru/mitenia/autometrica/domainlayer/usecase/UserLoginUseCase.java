/*
 * Logs a user in with the stored email and password. It saves the tokens from the response into
 * the session and tracking sources and emits null in place of each response. setFields must be
 * called before the observable is built.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.TrackingDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class UserLoginUseCase extends LoadUseCase<Void> {

    private UserDP userDP;
    private String email;
    private String pass;
    private SessionDP sessionDP;
    private TrackingDP trackingDP;

    @Inject
    public UserLoginUseCase(SchedulersProvider provider, UserDP userDP, SessionDP sessionDP, TrackingDP trackingDP) {
        super(provider);
        this.userDP = userDP;
        this.sessionDP = sessionDP;
        this.trackingDP = trackingDP;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return userDP.login(email, pass)
                .doOnNext(response -> {
                    sessionDP.saveToken(response.getToken());
                    sessionDP.setChatId(response.getChatAuthKey());
                    String token = response.getVirtualDeviceToken();
                    sessionDP.setDeviceId(token);
                    trackingDP.setDeviceId(token);
                })
                .flatMap(response -> Observable.just(null));
    }

    public UserLoginUseCase setFields(String email, String pass) {
        this.email = email;
        this.pass = pass;
        return this;
    }

}
