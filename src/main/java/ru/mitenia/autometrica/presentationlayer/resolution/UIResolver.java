/*
 * Shows feedback to the user as a snackbar, toast or dialog, using string resources with optional
 * format arguments and an optional dismiss callback.
 */
package ru.mitenia.autometrica.presentationlayer.resolution;

import android.support.annotation.StringRes;

public interface UIResolver {
  void showSnackbar(@StringRes int message);
  void showMessage(@StringRes int message);
  void showMessage(String message);
  void showToast(@StringRes int id);
  void showMessage(@StringRes int message, Object... args);
  void showMessage(@StringRes int message, Runnable onDismissHandler, Object... args);
}
