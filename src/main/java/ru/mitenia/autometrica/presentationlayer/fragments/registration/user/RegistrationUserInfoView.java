package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

/**
 * Calls the registration user-info screen must support: setting or clearing field errors, moving
 * on by a status code, and finishing a successful registration.
 */
public interface RegistrationUserInfoView extends BaseView {

    void showFormError(Integer usernameError, Integer emailError, Integer phoneError, Integer passError, Integer pass2Error);

    void hideFormError();

    void openNextScreen(Integer code, String message);

    void successRegLogin();
}
