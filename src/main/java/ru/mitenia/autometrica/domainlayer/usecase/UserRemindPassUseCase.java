/*
 * Starts a password reminder for a login through UserDP, and the Observable is typed Void, so only
 * completion or error carries meaning. Call setFields first, since the login is read when the
 * observable is built.
 */
package ru.mitenia.autometrica.domainlayer.usecase;

import javax.inject.Inject;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.providers.UserDP;
import ru.mitenia.autometrica.domainlayer.usecase.core.LoadUseCase;

import rx.Observable;

public class UserRemindPassUseCase extends LoadUseCase<Void> {

    private UserDP userDP;
    private String login;


    @Inject
    public UserRemindPassUseCase(SchedulersProvider provider, UserDP userDP) {
        super(provider);
        this.userDP = userDP;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        return userDP.remindPass(login);
    }

    public UserRemindPassUseCase setFields(String login) {
        this.login = login;
        return this;
    }
}
