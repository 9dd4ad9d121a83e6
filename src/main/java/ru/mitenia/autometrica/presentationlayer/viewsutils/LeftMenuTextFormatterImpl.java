/*
 * Supplies left menu texts from string resources: the user's full name, the current language label
 * and the app version.
 */
package ru.mitenia.autometrica.presentationlayer.viewsutils;

import android.content.Context;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.leftmenu.LeftMenuTextFormatter;
import ru.mitenia.autometrica.presentationlayer.models.UserInfoModel;

/**
 * Formatter for left menu texts
 */
public class LeftMenuTextFormatterImpl implements LeftMenuTextFormatter {
    private Context context;

    public LeftMenuTextFormatterImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getUserName(UserInfoModel userInfoModel) {
        // With no user model, an empty name is shown instead of a half-filled template.
        if (userInfoModel == null) {
            return "";
        }
        return context.getString(R.string.leftmenu_username_template, userInfoModel.getName(), userInfoModel.getSurname());
    }

    @Override
    public String getCurrentLang() {
        return context.getString(R.string.lang);
    }

    @Override
    public String getCurrentAppVersion() {
        // The version text is a fixed literal passed into the resource template.
        return context.getString(R.string.app_version, "2.1.1");
    }
}
