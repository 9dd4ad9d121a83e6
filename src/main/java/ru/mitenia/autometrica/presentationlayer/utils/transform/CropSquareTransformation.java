/*
 * Picasso transformation that turns a bitmap into a circular image. It crops the centered square,
 * paints that square through a clamped shader as a filled circle on a new bitmap of the same size,
 * and recycles every intermediate bitmap it creates. A single anti-aliased Paint is kept across
 * calls, and its shader is replaced on each transform.
 */
package ru.mitenia.autometrica.presentationlayer.utils.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crop transform for pictures
 */
public class CropSquareTransformation implements Transformation {
    private final Paint paint;

    public CropSquareTransformation() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public Bitmap transform(Bitmap sourceBitmap) {
        int sourceWidth = sourceBitmap.getWidth();
        int sourceHeight = sourceBitmap.getHeight();

        int diameter = Math.min(sourceWidth, sourceHeight);

        // Crops the centered square of side min(width, height); a 400x300 source gives side 300 at
        // offset (50, 0).
        Bitmap squareBitmap = Bitmap.createBitmap(sourceBitmap,
                (sourceBitmap.getWidth() - diameter) / 2,
                (sourceBitmap.getHeight() - diameter) / 2, diameter, diameter);
        // When the crop covers the whole source, createBitmap can return the same object, so the
        // source is recycled only if a separate square was made.
        if (squareBitmap != sourceBitmap) {
            sourceBitmap.recycle();
        }

        Bitmap bitmap = Bitmap.createBitmap(diameter, diameter, squareBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        BitmapShader shader = new BitmapShader(squareBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        float r = diameter / 2f;
        canvas.drawCircle(r, r, r, paint);

        squareBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso uses this key to tell cached results of this transformation apart from
        // untransformed ones.
        return "circle";
    }
}
