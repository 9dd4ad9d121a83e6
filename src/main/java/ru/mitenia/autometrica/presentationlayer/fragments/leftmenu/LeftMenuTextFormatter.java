/*
 * Supplies the left menu's display strings: a user name built from a UserInfoModel, the current
 * language and the app version.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import ru.mitenia.autometrica.presentationlayer.models.UserInfoModel;

public interface LeftMenuTextFormatter {
  String getUserName(UserInfoModel info);

  String getCurrentLang();

  String getCurrentAppVersion();
}
