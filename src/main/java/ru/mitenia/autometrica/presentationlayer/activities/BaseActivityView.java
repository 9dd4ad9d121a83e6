/*
 * Operations an activity view exposes: control of the progress indicator, hiding the keyboard,
 * going back and returning its toolbar.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

public interface BaseActivityView {
  void showProgress();
  void hideProgress();
  void clearProgress();
  void hideKeyboard();
  void back();
  IToolbar getToolbar();
}
