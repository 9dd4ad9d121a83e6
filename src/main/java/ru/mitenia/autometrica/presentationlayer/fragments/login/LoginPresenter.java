/*
 * Handles the login form. login checks both fields for emptiness and reports every empty one at
 * once; otherwise it runs the login use case. remindPass checks only the login, then runs the
 * password reminder use case. Both paths clear earlier form errors first. On success each logs an
 * analytics event and, if a view is still attached, moves the screen on. Failures go to
 * LoadSubscriber's own handling, since only onNext is overridden.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.login;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserLoginUseCase;
import ru.mitenia.autometrica.domainlayer.usecase.UserRemindPassUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {

    private UserLoginUseCase userLoginUseCase;
    private UserRemindPassUseCase userRemindPassUseCase;

    @Inject
    public LoginPresenter(SchedulersProvider schedulersProvider,
                          UserLoginUseCase userLoginUseCase,
                          UserRemindPassUseCase userRemindPassUseCase) {
        super(schedulersProvider);
        this.userLoginUseCase = userLoginUseCase;
        this.userRemindPassUseCase = userRemindPassUseCase;
        // Both use cases are registered with the base presenter alongside the fields that keep
        // them.
        addUseCases(userLoginUseCase, userRemindPassUseCase);
    }

    /**
     * Both fields are required; the use case saves the tokens and hands the device token to the SDK.
     */
    public void login(String login, String pass) {
        // This clears messages from an earlier attempt, so a field that is now filled does not
        // keep its error.
        view().hideFormError();

        // Null means no error for that field. For example, login "a" with an empty pass gives
        // (null, pass_empty), and only the password is marked.
        Integer loginError = null;
        Integer passError = null;
        if (TextUtils.isEmpty(login)) loginError = R.string.frag_login_login_empty;
        if (TextUtils.isEmpty(pass)) passError = R.string.frag_login_pass_empty;

        // Both fields are checked before returning, so the user sees all missing fields in one
        // pass, and no request is made.
        if (loginError != null || passError != null) {
            view().showFormError(loginError, passError);
            return;
        }

        userLoginUseCase
            .setFields(login, pass)
            .execute(new LoadSubscriber<LoginView, Void>(view()) {
                @Override
                public void onNext(Void value) {
                    // The base handling runs before the success event and the navigation.
                    super.onNext(value);
                    analytics.loginSuccessful();
                    // The view may have been detached while the request ran, so it is checked
                    // again before navigating.
                    if (view() != null) view().openMainScreen();
                }
            });
    }

    /**
     * Asks the server to reset the password of the login in the form; the login is required.
     */
    public void remindPass(String login) {
        // The recovery event is sent on every call, even when the login is empty and nothing is
        // requested.
        analytics.openPasswordRecovery();
        view().hideFormError();

        if (TextUtils.isEmpty(login)) {
            // Only the login field can be wrong here, so the password slot is null.
            view().showFormError(R.string.frag_login_login_empty, null);
            return;
        }

        userRemindPassUseCase
            .setFields(login)
            .execute(new LoadSubscriber<LoginView, Void>(view()) {
                @Override
                public void onNext(Void value) {
                    super.onNext(value);
                    analytics.resetPasswordSuccessful();
                    // Like login, this skips the UI step if the view has gone, but the analytics
                    // event has already been sent.
                    if (view() != null) view().showRemindPassSent();
                }
            });
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        // This is called by the base presenter; the event it sends marks the login screen as
        // opened.
        analytics.openLogin();
    }
}
