/*
 * Pair of lifecycle hooks: each onStart is meant to be matched by a later onStop.
 */
package ru.mitenia.autometrica.presentationlayer.navigation;

public interface NavigationAssistant {

  void onStart();

  void onStop();
}
