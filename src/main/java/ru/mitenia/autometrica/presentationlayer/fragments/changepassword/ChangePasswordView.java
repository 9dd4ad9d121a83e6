package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

/**
 * Implemented by ChangePasswordScreenFragment.
 */
public interface ChangePasswordView extends BaseView {

    void hideFormError();

    /**
     * String ids of the field errors; null means no error.
     */
    void showFormError(Integer oldPassError, Integer newPassError);

    void passwordChanged();
}
