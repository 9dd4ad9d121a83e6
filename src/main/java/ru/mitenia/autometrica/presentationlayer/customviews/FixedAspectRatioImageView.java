/*
 * Image view that forces its measured size to a fixed ratio read from XML. By default it keeps the
 * width it is offered and derives the height; with byHeight it keeps the offered height and
 * derives the width.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import ru.mitenia.autometrica.R;

public class FixedAspectRatioImageView extends ImageView {

    private int mAspectRatioWidth;
    private int mAspectRatioHeight;

    private boolean byHeight;

    public FixedAspectRatioImageView(Context context) {
        super(context);
        Init(context, null);
    }

    public FixedAspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(context, attrs);
    }

    public FixedAspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Init(context, attrs);
    }

    private void Init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedAspectRatio);
        // Defaults to 4:3 when attributes are absent, and neither ratio part may be 0.
        mAspectRatioWidth = a.getInt(R.styleable.FixedAspectRatio_aspectRatioWidth, 4);
        mAspectRatioHeight = a.getInt(R.styleable.FixedAspectRatio_aspectRatioHeight, 3);
        byHeight = a.getBoolean(R.styleable.FixedAspectRatio_byHeight, false);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // Integer math truncates: at 4:3 a width of 400 gives 300, and a width of 401 gives 1203 /
        // 4 = 300 as well.
        int calculatedHeight = originalWidth * mAspectRatioHeight / mAspectRatioWidth;


        int finalWidth, finalHeight;
        finalHeight = calculatedHeight;
        finalWidth = originalWidth;

        if (byHeight) {
            // byHeight replaces both values, so a height of 300 at 4:3 gives a width of 1200 / 3 =
            // 400.
            int calculatedWidth = originalHeight * mAspectRatioWidth / mAspectRatioHeight;
            finalHeight = originalHeight;
            finalWidth = calculatedWidth;
        }


        // Only the offered sizes are used, whatever their mode. Passing EXACTLY makes the
        // superclass adopt the computed size unchanged.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY));

    }

}
