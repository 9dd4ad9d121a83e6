/*
 * Contract for a screen toolbar: show or hide it, set its title, toggle the home button, and add
 * or remove icons keyed by drawable resource.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.support.annotation.DrawableRes;

public interface IToolbar {
    void show();
    void hide();
    void setText(int textId);
    void setText(String text);
    void clear();
    void showHomeButton();
    void hideHomeButton();
    void showIcon(@DrawableRes int imageRes, Runnable onClick);
    void remove(@DrawableRes int imageRes);
}
