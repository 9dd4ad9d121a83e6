/*
 * Lists the calls the settings presenter makes on its screen: filling profile fields, showing and
 * closing dialogs, opening the camera or gallery and reporting an uploaded avatar.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import android.support.annotation.StringRes;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface SettingsView extends BaseView {

    void setName(String name);

    void setEmail(String email);

    void setPhone(String phone);

    void setAvatar(String url);

    void showError(@StringRes int messageRes);

    void hideError();

    void openCamera(String path);

    void openGallery(String path);

    /**
     * The path is passed on unchanged to openCamera or openGallery when the user picks one.
     */
    void showSelectingDialog(String path);

    void hideSelectingDialog();

    void imageLoaded(String url);

    void setShareRanking(Boolean share);

    /**
     * Kept separate from setShareRanking so the presenter can set the initial value before changes
     * begin to be reported.
     */
    void setSwitchRankingListener();
}
