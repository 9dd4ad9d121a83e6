/*
 * Display contract for the left menu. It extends BaseView with setters for the user name, version
 * text and active item, and a call that hides the office entry.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface LeftMenuView extends BaseView {
  void setUserName(String userName);

  void hideOffice();

  void setVersion(String currentAppVersion);

  void setActiveMenuItem(String currentScreen);
}
