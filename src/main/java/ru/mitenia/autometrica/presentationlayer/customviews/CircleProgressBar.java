/*
 * Draws a progress value as a ring, which is a faint full oval under a colored arc starting at the
 * top, or as a horizontal bar when isLine is set, with optional center and title text. init reads
 * XML attributes into the fields, builds the three paints and calls setProgress to produce the
 * initial center text. onMeasure fits a square rectF into the view, and calcTextBounds derives the
 * text position from it; onDraw only reads these results. setProgressWithAnimation animates the
 * progress property through setProgress.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.utils.AppUtils;

public class CircleProgressBar extends View {

    private static final float DEFAULT_TEXT_SIZE = 24f;

    private float strokeWidth = 4;
    private float progress = 0;
    private int min = 0;
    private int max = 100;
    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
     */
    private int startAngle = -90;
    /**
     * silver
     */
    private int colorB = Color.parseColor("#b7b7b7");
    /**
     * green
     */
    private int colorF = Color.parseColor("#40c74f");

    private Paint backgroundPaint;
    private Paint foregroundPaint;
    private Paint titleTextPaint;

    private RectF rectF;
    private String centerText = "";
    private float textSize;
    private int squareOffsetX;
    private Rect titleTextBounds;
    private boolean isCenterTextEnabled;
    private boolean isTitleTextEnabled;
    private boolean isLine;
    /**
     * After calcTextBounds, left and top give the center text's top-left corner, while right and
     * bottom hold its width and height rather than coordinates; onDraw reads only left and top.
     */
    private RectF bounds;
    private RectF areaRect;
    private String titleText;
    

    public CircleProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(final float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.backgroundPaint.setStrokeWidth(strokeWidth);
        this.foregroundPaint.setStrokeWidth(strokeWidth);
        invalidate();
        // Layout is requested as well because the rectF inset depends on strokeWidth and is
        // recomputed only in onMeasure.
        requestLayout();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Also the setter the "progress" animator calls on every frame. With center text on, the label
     * is the rounded value, so 42.6 shows "43", and its bounds are recomputed because the label
     * width can change.
     */
    public void setProgress(final float progress) {
        this.progress = progress;

        if (isCenterTextEnabled) {
            int progressRound = Math.round(progress);
            this.centerText = Integer.toString(progressRound);
            calcTextBounds();
        }

        invalidate();
    }
    
    /**
     * Fills the whole ring by setting progress to max and labels it with a rounded, signed
     * percentage: 12.4 gives "+12%", -3.6 gives "-4%" and 0 gives "0%".
     */
    public void setProgressPercentText(float percent){
        this.progress = max;
        
        if (isCenterTextEnabled) {            
            
            if (percent > 0){
                int progressRound = Math.round(percent);
                this.centerText = "+" + Integer.toString(progressRound) + "%";
            } else if (percent < 0) {
                int progressRound = Math.round(percent);
                this.centerText = Integer.toString(progressRound) + "%";
            } else {
                int progressRound = Math.round(percent);
                this.centerText = Integer.toString(progressRound) + "%";
            }
            
            calcTextBounds();
        }
        
        invalidate();
    }

    public int getMin() {
        return min;
    }

    public void setMin(final int min) {
        this.min = min;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(final int max) {
        this.max = max;
        invalidate();
    }

    public int getColor() {
        return colorB;
    }

    public void setColor(final int color) {
        this.colorB = color;
        this.colorF = colorB;
        // The track keeps 30% of the color's alpha, so 255 becomes 77 and it reads as faint under
        // the arc.
        this.backgroundPaint.setColor(adjustAlpha(this.colorB, 0.3f));
        this.foregroundPaint.setColor(this.colorF);
        invalidate();
        requestLayout();
    }

    private void init(final Context context, final AttributeSet attrs) {
        //Read
        titleTextBounds = new Rect();
        textSize = AppUtils.dpToPixel(DEFAULT_TEXT_SIZE);
        rectF = new RectF();        
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CircleProgressBar,
                0, 0);
        try {
            this.strokeWidth = a.getDimension(R.styleable.CircleProgressBar_lineWidth, strokeWidth);
            this.textSize = a.getDimension(R.styleable.CircleProgressBar_titleTextSize, this.textSize);
            this.progress = a.getFloat(R.styleable.CircleProgressBar_progress, progress);
            this.colorB = a.getInt(R.styleable.CircleProgressBar_progressColor, colorB);
            this.min = a.getInt(R.styleable.CircleProgressBar_min, min);
            this.max = a.getInt(R.styleable.CircleProgressBar_max, max);
            
            this.isCenterTextEnabled = a.getBoolean(R.styleable.CircleProgressBar_centerTextEnabled, false);
            this.isTitleTextEnabled = a.getBoolean(R.styleable.CircleProgressBar_titleTextEnabled, false);            
            this.isLine = a.getBoolean(R.styleable.CircleProgressBar_isLine, false);
            
            this.titleText =  a.getString(R.styleable.CircleProgressBar_titleText);
            
            this.titleText = a.getString(R.styleable.CircleProgressBar_titleText);
        } finally {
            a.recycle();
        }
        //Paints
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(adjustAlpha(colorB, 0.3f));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(strokeWidth);

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(colorF);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setTextSize(textSize);

        this.titleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (isCenterTextEnabled){
            titleTextPaint.setColor(Color.BLACK);
        } else {
            titleTextPaint.setColor(Color.BLACK);
        }
        titleTextPaint.setTextSize(textSize);
        
        // Called last because setProgress measures the label with titleTextPaint. rectF is still
        // empty at this point, so the bounds are provisional until onMeasure recalculates them.
        setProgress(progress);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (isLine) {
            // Bar mode draws a track with 24dp side margins at rectF's vertical middle, overlaid
            // by a segment scaled by progress/max. With a 400px width, 48px margins and progress
            // 25 of 100, the segment ends at 48 + 304 * 0.25 = 124px.
            float pHorisontalMargin = AppUtils.dpToPixel(24);
            float y = (rectF.bottom + rectF.top)/2;
            canvas.drawLine(pHorisontalMargin, y, getWidth() - pHorisontalMargin, y, backgroundPaint);
            canvas.drawLine(pHorisontalMargin, y, 
                    pHorisontalMargin + (getWidth() - pHorisontalMargin*2)
                            * (progress / max), y, foregroundPaint);
        } else {
            float sweepAngle = progress * 360 / max;
            canvas.drawOval(rectF, backgroundPaint);
            canvas.drawArc(rectF, startAngle, sweepAngle, false, foregroundPaint);
        }

        // bounds is non-null here, since every assignment of centerText is followed by
        // calcTextBounds. Subtracting the negative ascent puts the glyph tops at bounds.top.
        if (!centerText.isEmpty()) {
            canvas.drawText(centerText, bounds.left, bounds.top - titleTextPaint.ascent(), titleTextPaint);
        }
        
        if (isTitleTextEnabled){
            // titleText comes from the titleText attribute and must be set whenever the title is
            // enabled.
            titleTextPaint.getTextBounds(titleText, 0, titleText.length(), titleTextBounds);
            canvas.drawText(titleText, rectF.centerX() - titleTextBounds.width() - 20, titleTextBounds.height(), titleTextPaint);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Accepts the offered size and fits the largest square into it. For 300x200 with a 4px
        // stroke, min is 200, squareOffsetX is 50, and rectF spans 52+p to 248-p across and 2+p to
        // 198-p down, with p being the 1.5dp padding in pixels. The half-stroke inset keeps the
        // stroke inside the square.
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int min = Math.min(width, height);
        setMeasuredDimension(width, height);
        squareOffsetX = (width - min) / 2;// for non-squares
        final int padding = AppUtils.dpToPixel(1.5f);
        rectF.set(squareOffsetX + strokeWidth / 2 + padding, 0 + strokeWidth / 2 + padding, squareOffsetX + min - strokeWidth / 2 - padding, min - strokeWidth / 2 - padding);
        calcTextBounds();
    }

    private void calcTextBounds() {
        // The text area is rectF inset by a full stroke width on each side. If it is 188px wide
        // and the label is 40px, left moves right by (188 - 40) / 2 = 74.
        float areaLeft = rectF.centerX() - rectF.width() / 2 + strokeWidth;
        float areaTop = rectF.centerY() - rectF.height() / 2 + strokeWidth;
        float areaRight = rectF.centerX() + rectF.width() / 2 - strokeWidth;
        float areaBottom = rectF.centerY() + rectF.height() / 2 - strokeWidth;
        areaRect = new RectF(areaLeft, areaTop, areaRight, areaBottom);               
        bounds = new RectF(areaRect);
        bounds.right = titleTextPaint.measureText(centerText, 0, centerText.length());
        bounds.bottom = titleTextPaint.descent() - titleTextPaint.ascent();
        bounds.left += (areaRect.width() - bounds.right)/2.0f;
        bounds.top += (areaRect.height() - bounds.bottom)/2.0f;
    }

    /**
     * Scales each RGB channel by factor and clamps at 255, keeping alpha: red 200 at factor 1.5
     * gives 300, which is clamped to 255.
     */
    public int lightenColor(int color, float factor) {
        float r = Color.red(color) * factor;
        float g = Color.green(color) * factor;
        float b = Color.blue(color) * factor;
        int ir = (int)r>255?255:(int)r;
        int ig = (int)g>255?255:(int)g;
        int ib = (int)b>255?255:(int)b;
        return Color.argb(Color.alpha(color), ir, ig, ib);
    }

    public int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }
    
    public void setProgressWithAnimation(float progressPercent){
        // Given one value, the animator starts from the current getProgress() and ends at
        // progressPercent. It calls setProgress on each frame for 1.5 seconds, slowing toward the
        // end.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "progress", progressPercent);
        anim.setDuration(1500);
        anim.setInterpolator(new DecelerateInterpolator());        
        anim.start();
    }

}
