/*
 * Tracking and session states. from() maps only the exact lowercase strings on, off and hold, and
 * returns UNKNOWN for null or any other text.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public enum UserStatus {
  TRACKING_ON,
  TRACKING_OFF,
  TRACKING_HOLD,
  USER_LOGOUT,
  BAD_TOKEN,
  UNKNOWN;

  public static UserStatus from(String name) {
    if (name == null) return UNKNOWN;
    switch (name) {
      case "on":
        return TRACKING_ON;
      case "off":
        return TRACKING_OFF;
      case "hold":
        return TRACKING_HOLD;

      default:
        return UNKNOWN;
    }
  }
}
