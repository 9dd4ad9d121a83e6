package ru.mitenia.autometrica.presentationlayer.fragments.core;

import android.support.annotation.StringRes;

/**
 * What every view offers its presenter and subscribers: progress, messages and error handling.
 */
public interface BaseView {
    BasePresenter getPresenter();

    void showProgress();

    void hideProgress();

    void showToast(@StringRes int messageId);

    void handleError(Throwable t);

    void showMessage(@StringRes int messageId);

    void showMessage(String message);

    void showMessage(@StringRes int messageId, Runnable okAction, Object... args);

    void showMessage(@StringRes int messageId, Object... args);

    void showSnackbar(@StringRes int messageId);
}
