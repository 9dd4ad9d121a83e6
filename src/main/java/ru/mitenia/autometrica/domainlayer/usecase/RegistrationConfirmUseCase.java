/*
 * Confirms a registration by sending the SMS code and the regConfirm value through UserDP. It
 * stores the returned token in SessionDP and emits null as a Void. setFields must be called before
 * the build, because both values are read only when the observable is created.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class RegistrationConfirmUseCase extends LoadUseCase<Void> {

    private String sms;
    private String regConfirm;
    private UserDP userDP;
    private SessionDP sessionDP;

    @Inject
    public RegistrationConfirmUseCase(SchedulersProvider schedulersProvider, UserDP userDP, SessionDP sessionDP) {
        super(schedulersProvider);
        this.userDP = userDP;
        this.sessionDP = sessionDP;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return userDP.registrationConfirm(sms, regConfirm)
                .doOnNext(authTokenResponse -> sessionDP.saveToken(authTokenResponse.getToken()))
                .map(authTokenResponse -> null);
    }

    public RegistrationConfirmUseCase setFields(String sms, String regConfirm) {
        this.sms = sms;
        this.regConfirm = regConfirm;
        return this;
    }
}
