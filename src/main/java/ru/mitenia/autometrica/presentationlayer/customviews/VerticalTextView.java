/*
 * Text view drawn turned by 90 degrees. It measures with the width and height specs swapped, then
 * swaps the result and the frame. draw rotates the canvas so the text reads top to bottom, or
 * bottom to top when bottom gravity was set.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

public class VerticalTextView extends AppCompatTextView {
    final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int gravity = getGravity();
        // Bottom vertical gravity selects bottom-up text and is replaced by top, keeping the
        // horizontal part. Example: BOTTOM|CENTER_HORIZONTAL becomes TOP|CENTER_HORIZONTAL with
        // topDown false.
        if ( Gravity.isVertical( gravity ) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as if the text were laid out horizontally, then swaps the measured sides.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Keeps left and top and swaps the extents. Example: (0, 0, 100, 40) becomes (0, 0, 40,
        // 100).
        return super.setFrame(l, t, b - t + l, r - l + t);
    }

    @Override
    public void draw(Canvas canvas) {
        if (topDown) {
            // Shifts first, then rotates, so the rotated content lands back inside the view.
            canvas.translate(getHeight(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getWidth());
            canvas.rotate(-90);
        }

        // REPLACE discards the current clip and clips to this view's rect in the rotated space.
        canvas.clipRect(0, 0, getWidth(), getHeight(), Region.Op.REPLACE);

        super.draw(canvas);
    }
}
