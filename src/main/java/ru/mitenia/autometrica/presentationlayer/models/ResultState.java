/*
 * Four result states with no data or behaviour attached.
 */
package ru.mitenia.autometrica.presentationlayer.models;

public enum ResultState {
  NEED_PHOTO,WAIT, HAS_DISCOUNT, BLOCKED
}
