/*
 * Presenter behind the change-password screen. It clears old form errors and checks that both
 * fields are non-empty. If either is empty it tells the view which one; if both are filled it
 * hands the two strings to the use case. The result comes back through a LoadSubscriber bound to
 * the current view. BasePresenter supplies view(), analytics and addUseCases.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import android.text.TextUtils;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.datalayer.subscriber.LoadSubscriber;
import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.domainlayer.usecase.UserChangePasswordUseCase;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;

/**
 * Sends the old and the new password; a refusal reaches the view's handleError.
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    private final UserChangePasswordUseCase changePasswordUseCase;

    @Inject
    public ChangePasswordPresenter(SchedulersProvider schedulersProvider,
                                   UserChangePasswordUseCase changePasswordUseCase) {
        super(schedulersProvider);
        this.changePasswordUseCase = changePasswordUseCase;
        // Registers the use case with BasePresenter so the base class can manage it together with
        // the presenter.
        addUseCases(changePasswordUseCase);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {
        analytics.openChangePassword();
    }

    /**
     * Both fields must be filled; nothing is sent while the form shows an error.
     */
    public void changePassword(String oldPass, String newPass) {
        // Clears errors from the previous attempt first, so a corrected form shows no stale
        // message.
        view().hideFormError();

        // TextUtils.isEmpty treats null and "" alike; a field holding only spaces passes. Example:
        // old "" and new "abc" give (change_password_empty, null), so only the first field shows
        // an error and no request is sent.
        Integer oldPassError = TextUtils.isEmpty(oldPass) ? R.string.change_password_empty : null;
        Integer newPassError = TextUtils.isEmpty(newPass) ? R.string.change_password_empty : null;
        if (oldPassError != null || newPassError != null) {
            view().showFormError(oldPassError, newPassError);
            return;
        }

        // setPass stores both strings on the use case before execute starts the request.
        changePasswordUseCase
                .setPass(oldPass, newPass)
                .execute(new LoadSubscriber<ChangePasswordView, Void>(view()) {
                    @Override
                    public void onNext(Void value) {
                        // Analytics is sent only in onNext; failures go to the view through
                        // LoadSubscriber.
                        analytics.changePasswordSuccessful();
                        // Going back detaches this screen before onCompleted could hide the progress.
                        view().hideProgress();
                        view().passwordChanged();
                    }
                });
    }
}
