/*
 * Changes the user's password through the user source. setPass stores the old and new passwords,
 * which the observable reads when it is built, so setPass must be called first.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class UserChangePasswordUseCase extends LoadUseCase<Void> {

    private final UserDP userDP;
    private String oldPass;
    private String newPass;

    @Inject
    public UserChangePasswordUseCase(SchedulersProvider schedulers, UserDP userDP) {
        super(schedulers);
        this.userDP = userDP;
    }


    @Override
    protected Observable<Void> buildUseCaseObservable() {
        // The user source's observable is returned unchanged, so its emissions and errors reach
        // the caller directly.
        return userDP.changePass(this.oldPass, this.newPass);
    }

    public UserChangePasswordUseCase setPass(String oldPass, String newPass) {
        this.oldPass = oldPass;
        this.newPass = newPass;
        return this;
    }
}
