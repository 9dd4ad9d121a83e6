/*
 * Draws a red filled circle centred in the view with a bold black letter M centred on top of it.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MetroTextDrawable extends View {
  private final Paint paint;
  private final Paint paintCircle;
  private final String text = "M";
  private Rect bounds;

  public MetroTextDrawable(Context context, AttributeSet attrs) {
    this(context,attrs,0);
  }

  public MetroTextDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint = new Paint();
    paint.setColor(Color.BLACK);
    paint.setTextSize(14);
    paint.setAntiAlias(true);
    paint.setFakeBoldText(true);
    paint.setShadowLayer(6f, 0, 0, Color.BLACK);
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);

    paintCircle = new Paint();
    paintCircle.setColor(Color.RED);
    paintCircle.setAntiAlias(true);

    bounds = new Rect();
  }

  @Override
  public void draw(Canvas canvas) {


    paint.getTextBounds(text, 0, 1, bounds);

    // The radius is 0.8 of half the shorter side: a 100 by 60 canvas gives size 30, radius 24 and
    // centre (50, 30).
    int size = Math.min(canvas.getWidth() / 2, canvas.getHeight() / 2);
    float radiusForSizeText = size * 0.8f;

    float cx = canvas.getWidth() / 2f;
    float cy = canvas.getHeight() / 2f;
    canvas.drawCircle(cx, cy, radiusForSizeText, paintCircle);
    // Text bounds are measured from the baseline with a negative top, so subtracting exactCenterY
    // lowers the baseline until the glyph's middle sits at cy; Align.CENTER handles the
    // horizontal.
    canvas.drawText(text, cx, cy - bounds.exactCenterY(), paint);
  }
}
