/*
 * Extends ViewAnimator so a child can be shown by its view ID instead of its index. The setter
 * scans the children in order and hands the matching index to setDisplayedChild, and the getter
 * reads the ID of the child currently shown.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

public class BetterViewAnimator extends ViewAnimator {
    public BetterViewAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayedChildId(@IdRes int id) {
        // Skips the scan and the call to setDisplayedChild when the requested child is already
        // shown.
        if (getDisplayedChildId() == id) {
            return;
        }

        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            // The first child with a matching ID wins, so later children that share the ID are
            // never reached.
            if (view.getId() == id) {
                setDisplayedChild(i);
                return;
            }
        }

        throw new IllegalArgumentException("No view with ID " + id);
    }

    @IdRes
    public int getDisplayedChildId() {
        return getChildAt(getDisplayedChild()).getId();
    }
}
