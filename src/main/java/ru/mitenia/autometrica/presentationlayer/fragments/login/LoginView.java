package ru.mitenia.autometrica.presentationlayer.fragments.login;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

/**
 * Implemented by LoginScreenFragment; the presenter drives the form only through these calls.
 */
public interface LoginView extends BaseView {

    void hideFormError();

    /**
     * String resources of the errors; null means no error on that field.
     */
    void showFormError(Integer loginError, Integer passError);

    void openMainScreen();

    void showRemindPassSent();
}
