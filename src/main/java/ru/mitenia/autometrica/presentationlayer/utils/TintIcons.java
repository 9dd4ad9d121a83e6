/*
 * Tints drawables and ImageViews with a single color or a ColorStateList. On API 21 and later the
 * view methods let the ImageView tint itself. On older releases they wrap and mutate the view's
 * current drawable and set the tinted copy back, so only the drawable present at call time is
 * tinted.
 */
package ru.mitenia.autometrica.presentationlayer.utils;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.ImageView;

public class TintIcons {

    public static Drawable tintIcon(Drawable inputDrawable, int color) {
        if (inputDrawable != null) {
            // Wrapping adds tint support on old platforms. mutate stops the filter from spreading
            // to other drawables loaded from the same resource, because those share constant
            // state.
            inputDrawable = DrawableCompat.wrap(inputDrawable);
            inputDrawable = inputDrawable.mutate();
            inputDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        // A null input comes back as null, and the callers then set a null drawable on the view.
        return inputDrawable;
    }

    public static void tintImageView(ImageView view, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(view.getContext(), colorRes);
        if (Build.VERSION.SDK_INT >= 21) {
            view.setColorFilter(color);
        } else {
            Drawable icon = view.getDrawable();
            view.setImageDrawable(tintIcon(icon, color));
        }
    }

    public static Drawable tintIconList(Drawable inputDrawable, ColorStateList colorList) {
        if (inputDrawable != null) {
            inputDrawable = DrawableCompat.wrap(inputDrawable);
            inputDrawable = inputDrawable.mutate();

            // SRC_IN keeps the drawable's alpha shape and replaces its colors with the tint for
            // the current state.
            DrawableCompat.setTintList(inputDrawable, colorList);
            DrawableCompat.setTintMode(inputDrawable, PorterDuff.Mode.SRC_IN);
        }
        return inputDrawable;
    }

    public static void tintImageViewList(ImageView imageView, @ColorRes int colorIntListId) {
        ColorStateList colors = ContextCompat.getColorStateList(imageView.getContext(), colorIntListId);
        // A null color list leaves the view unchanged.
        if (colors != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                imageView.setImageTintList(colors);
            } else {
                Drawable icon = imageView.getDrawable();
                imageView.setImageDrawable(tintIconList(icon, colors));
            }
        }
    }


}
