/*
 * String helpers that accept null and use TextUtils.isEmpty, so null and "" are handled the same
 * everywhere.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class Strings {

    public static String valueOrDef(@Nullable String value, @NonNull String defaultValue) {
        if (TextUtils.isEmpty(value)) return defaultValue;
        return value;
    }

    public static String safe(@Nullable String value) {
        return valueOrDef(value, "");
    }

    public static String withSuffix(@Nullable String value, @NonNull String suffix) {
        // The suffix goes in front of the value: withSuffix("5", "#") gives "#5". An empty value
        // drops the suffix as well.
        return TextUtils.isEmpty(value) ? "" : suffix + value;
    }

    public static String firstUpperCase(String string){
        // toUpperCase uses the default locale; "abc" becomes "Abc".
        return TextUtils.isEmpty(string) ? "" : string.substring(0, 1).toUpperCase() + string.substring(1);
    }
}
