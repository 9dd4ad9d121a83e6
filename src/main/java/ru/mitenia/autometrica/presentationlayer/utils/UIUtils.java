/*
 * Small UI helpers: read an EditText as a string, post work to the main thread, open a web address
 * in a viewer app, and test text for emptiness.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;

public class UIUtils {
    public static String asString(EditText et)
    {
        // A missing view or missing text gives null, not "".
        if (null == et)
            return null;
        Editable ed = et.getText();
        return null != ed ? ed.toString() : null;
    }

    public static void runInUi(Runnable action) {
        // Posting through a main-looper Handler always runs the action later, even when the caller
        // is already on the main thread.
        new Handler(Looper.getMainLooper()).post(action);
    }


    public static void openLink(Activity activity, String url)
    {
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isEmpty(final CharSequence str) {
        return (str == null || str.length() == 0);
    }
}
