/*
 * Static helper that sets an error message from a string resource on a TextInputLayout. The
 * private constructor throws, so the class is never instantiated.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;

public class EditTextUtils {

    private EditTextUtils() {
        throw new AssertionError("No Instances!");
    }

    public static void showError(@NonNull TextInputLayout inputLayout, @Nullable @StringRes Integer errTextRes, @NonNull Context context) {
        // Null or -1 means there is no error to show, and any error already on the layout is left
        // as it is, not cleared.
        if (null != errTextRes && errTextRes != -1) {
            inputLayout.setError(context.getString(errTextRes));
        }
    }
}
