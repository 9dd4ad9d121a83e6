/*
 * Callback run on a back press that returns a boolean to whoever dispatches it.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

public interface OnBackPressedListener {

    boolean onBackPressed();
}
