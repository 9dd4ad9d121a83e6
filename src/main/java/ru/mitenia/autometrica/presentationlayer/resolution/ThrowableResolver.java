/*
 * Single entry point that turns an error into feedback for the user.
 */
package ru.mitenia.autometrica.presentationlayer.resolution;

public interface ThrowableResolver {
  void handleError(Throwable throwable);
}
