/*
 * Draws award icons and a car marker over a road image and turns touches into selections. bind
 * stores the current day and the award list and redraws. onDraw maps each received award's day to
 * a fractional spot on the drawable, and the current day to a car position and heading, all drawn
 * through the ImageView's image matrix. onDraw also copies that matrix into floats, and
 * onTouchEvent uses those values to map a touch back into drawable coordinates before findAwardAt
 * tests the same spots. Days below POINT_PER_SCREEN use the first layout table and later days use
 * the second.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.List;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModel;

public class RoadImageViewDef extends ImageView {

    /**
     * Decoded preview bitmaps keyed by the award image id passed in. getBitMap fills it lazily and
     * nothing clears it.
     */
    private SparseArray<Bitmap> map;
    /**
     * Reused for each car draw. It is reset before use so earlier transforms do not stack.
     */
    private Matrix matrix;
    private List<AwardsModel> list;
    /**
     * Day of the car. With -1 no car is drawn and no car hit is tested.
     */
    private int currentDay = -1;
    private Bitmap car;
    private Paint circleBody;
    /**
     * The nine values of the image matrix from the last onDraw: index 0 is the x scale, 2 the x
     * translation and 5 the y translation.
     */
    private float[] floats;
    /**
     * Days 0 to 14 use the first layout and 15 to 29 the second. It is also the number of steps
     * that spreads y over the image height.
     */
    public final static int POINT_PER_SCREEN = 15;
    /**
     * Receives award touches and car touches. While it is null they are ignored.
     */
    private IListener onPointSelectedListener;

    public RoadImageViewDef(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoadImageViewDef(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Removes the padding and the image translation recorded in the last onDraw, so the result
        // is relative to the drawn image's origin.
        float touchedX = event.getX() - getPaddingLeft() -floats[2];
        float touchedY = event.getY() - getPaddingTop() -floats[5];
        // Dividing by the x scale turns view pixels into drawable intrinsic pixels. The same scale
        // is used for both axes, so this matches a uniform scale. Example: scale 2, translation
        // (10, 20), no padding, touch at (210, 120) becomes (100, 50).
        AwardsModel award = findAwardAt(touchedX/floats[0], touchedY/floats[0]);
        if (award != null && onPointSelectedListener != null) {
            onPointSelectedListener.onPointSelected(award);
        }
        return super.onTouchEvent(event);
    }

    public void setOnPointSelectedListener(IListener onPointSelectedListener) {
        this.onPointSelectedListener = onPointSelectedListener;
    }

    /**
     * Coordinates are in drawable intrinsic pixels. The car is tested first: a hit there calls
     * onCarClick and returns null, so an award under the car is not reported. Otherwise the first
     * received award in list order whose box contains the point wins. Awards that are not received
     * are not drawn and never hit.
     */
    private AwardsModel findAwardAt(float touchedX, float touchedY) {
        if (list == null) {
            return null;
        }
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        int intrinsicHeight = getDrawable().getIntrinsicHeight();
        if(currentDay != -1 && isPointHit(touchedX, touchedY, intrinsicWidth, intrinsicHeight, currentDay)) {
            if (onPointSelectedListener != null) {
                onPointSelectedListener.onCarClick();
            }
            return null;
        }
        for (AwardsModel awardsModel: list) {
            int day = awardsModel.getDay();
            if (awardsModel.isReceived()
                    && isPointHit(touchedX, touchedY, intrinsicWidth, intrinsicHeight, day)
                    ) {
                return awardsModel;
            }
        }
        return null;
    }

    /**
     * The hit box is a square centred on the day's spot, with half a side equal to 5% of the
     * intrinsic width and exclusive bounds. Example: width 1000, day 7 at x fraction 0.30 gives x
     * 300 and spot 50, so touchedX must lie strictly between 250 and 350. y uses the same half
     * side around height times 0.50.
     */
    private boolean isPointHit(float touchedX, float touchedY, int intrinsicWidth, int intrinsicHeight, int day) {
        Point positionFor = getPositionFor(day);
        float x = intrinsicWidth * positionFor.x;
        float y = intrinsicHeight * positionFor.y;
        float spot = intrinsicWidth * 0.05F;
        return x - spot < touchedX && touchedX < x + spot
                && y - spot < touchedY && touchedY < y + spot;
    }

    private void init() {
        // Sized for Matrix.getValues, which fills a 3x3 matrix.
        floats = new float[3 * 3];
        circleBody = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleBody.setColor(Color.BLUE);
        // Decoded once per view and drawn on every frame while a current day is set.
        car = BitmapFactory.decodeResource(getResources(), R.drawable.ic_car);
        currentDay = -1;
        matrix = new Matrix();
        map = new SparseArray<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getDrawable must return a drawable here. Positions are fractions of its intrinsic size,
        // not of the view size.
        final Drawable imageDrawable = getDrawable();
        final int intrinsicWidth = imageDrawable.getIntrinsicWidth();
        final int intrinsicHeight = imageDrawable.getIntrinsicHeight();
        // The count is taken before save, so restoreToCount at the end also pops the translate and
        // the matrix.
        int saveCount = canvas.getSaveCount();
        canvas.save();

        // Padding and then the image matrix are applied, so the fractional spots land on the
        // scaled image the ImageView drew.
        canvas.translate(getPaddingLeft(), getPaddingTop());

        if (getImageMatrix() != null) {
            // Stored so onTouchEvent can map touches back.
            getImageMatrix().getValues(floats);
            canvas.concat(getImageMatrix());
        }

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AwardsModel awardsModel = list.get(i);
                if (awardsModel.isReceived()) {
                    Point point = getPositionFor(awardsModel.getDay());
                    float x = intrinsicWidth * point.x;
                    float y = intrinsicHeight * point.y;
                    Bitmap bitMap = getBitMap(awardsModel.getImageId());
                    // Centres the icon on the spot by subtracting half its size, using integer
                    // halves.
                    canvas.drawBitmap(bitMap, x - bitMap.getWidth()/2, y - bitMap.getHeight()/2, circleBody);
                }
            }
        }

        // In the layout editor no list is bound, so spots for days 0 through 15 are shown with the
        // first award icon as a path preview. Day 15 is the first spot of the second layout.
        if (isInEditMode()) {
            for (int i = 0; i < POINT_PER_SCREEN + 1; i++) {
                Point point = getPositionFor(i);
                float x = intrinsicWidth * point.x;
                float y = intrinsicHeight * point.y;
                Bitmap bitMap = getBitMap(R.drawable.ic_award_1);
                canvas.drawBitmap(bitMap, x - bitMap.getWidth()/2, y - bitMap.getHeight()/2, circleBody);
            }
        }

        if (currentDay != -1) {
            final float angle = getAngleFor(currentDay);
            Point position = getPositionFor(currentDay);
            float x = intrinsicWidth * position.x;
            float y = intrinsicHeight * position.y;

            // The steps apply in order: move the car's centre to the origin, rotate it about that
            // centre by the day's angle in degrees, then move it to the spot. Rotating before the
            // first translation would turn it around its top-left corner.
            matrix.reset();
            matrix.postTranslate(-car.getWidth()/2, -car.getHeight()/2);
            matrix.postRotate(angle);
            matrix.postTranslate(x, y);

            canvas.drawBitmap(car, matrix, circleBody);
        }

        canvas.restoreToCount(saveCount);
    }

    /**
     * Maps each award image id to its preview drawable. Any id not listed falls to the ic_award_1
     * preview, because default shares that branch. The result is cached under the incoming id, so
     * each id is decoded once.
     */
    private Bitmap getBitMap(int imageId) {
        Bitmap result = map.get(imageId);
        if (result != null) {
            return result;
        }
        int id;
        switch (imageId) {
            case R.drawable.ic_award_2:
                id = R.drawable.ic_award_2_preview;
                break;
            case R.drawable.ic_award_3:
                id = R.drawable.ic_award_3_preview;
                break;
            case R.drawable.ic_award_4:
                id = R.drawable.ic_award_4_preview;
                break;
            case R.drawable.ic_award_5:
                id = R.drawable.ic_award_5_preview;
                break;
            case R.drawable.ic_award_6:
                id = R.drawable.ic_award_6_preview;
                break;
            case R.drawable.ic_award_7:
                id = R.drawable.ic_award_7_preview;
                break;
            case R.drawable.ic_award_8:
                id = R.drawable.ic_award_8_preview;
                break;
            default:
            case R.drawable.ic_award_1:
                id = R.drawable.ic_award_1_preview;
                break;
        }

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), id);
        map.put(imageId, bitmap);
        return bitmap;
    }

    /**
     * Returns x and y as fractions of the drawable's intrinsic width and height.
     */
    private Point getPositionFor(int day) {
        return (day < POINT_PER_SCREEN) ? getPointFirstScreen(day) : getPointSecondScreen(day);
    }

    /**
     * Angle in degrees for Matrix.postRotate, taken from the table for the day's screen.
     */
    private float getAngleFor(int currentDay) {
        return (currentDay < POINT_PER_SCREEN) ? getAngleFirstScreen(currentDay) : getAngleSecondScreen(currentDay);
    }

    private Point getPointSecondScreen(int currentDay) {
        int day = currentDay - POINT_PER_SCREEN;
        float r = 0.05F;
        // y grows linearly from r to r + 0.88 over local days 0 to 14, and each case nudges it.
        // Example: day 29 gives local day 14 and y = 0.88 + 0.05 = 0.93; minus 0.005 gives (0.67,
        // 0.925).
        float y = 0.88F * day / (POINT_PER_SCREEN - 1) + r;
        switch (day) {
            case 0:
                return new Point(0.49F, y);
            case 1:
                return new Point(0.65F, y + 0.01F);
            case 2:
                return new Point(0.84F, y - 0.01F);
            case 3:
                return new Point(0.65F, y - 0.01F);
            case 4:
                return new Point(0.40F, y - 0.06F);
            case 5:
                return new Point(0.16F, y - 0.02F);
            case 6:
                return new Point(0.42F, y);
            case 7:
                return new Point(0.7F, y - 0.15F);
            case 8:
                return new Point(0.88F, y - 0.08F);
            case 9:
                return new Point(0.63F, y - 0.015F);
            case 10:
                return new Point(0.35F, y - 0.05F);
            case 11:
                return new Point(0.18F, y);
            case 12:
                return new Point(0.52F, y + 0.01F);
            case 13:
                return new Point(0.81F, y - 0.03F);
            case 14:
                return new Point(0.67F, y - 0.005F);
        }
        // Every day past 29 shares this fixed spot.
        return new Point(0.53F, 0.93F);
    }

    /**
     * Local days without a case, such as 0, 5, 11, 13 or any day past 29, point at 180 degrees.
     */
    private float getAngleSecondScreen(int currentDay) {
        int day = currentDay - POINT_PER_SCREEN;
        switch (day) {
            case 1:
                return 80;
            case 2:
                return 190;
            case 3:
                return -90;
            case 4:
                return -100;
            case 6:
                return 80;
            case 7:
                return 80;
            case 8:
                return 190;
            case 9:
                return -100;
            case 10:
                return -100;
            case 12:
                return 75;
            case 14:
                return -95;
        }
        return 180;
    }

    /**
     * Same scheme as the second layout, but with an offset of 0.07. Example: day 7 gives y = 0.88
     * * 7 / 14 + 0.07 = 0.51, and minus 0.01 yields (0.30, 0.50). Negative days get x 0.5 with the
     * computed y.
     */
    @NonNull
    private Point getPointFirstScreen(int currentDay) {
        float r = 0.07F;
        float y = 0.88F * currentDay / (POINT_PER_SCREEN - 1) + r;
        switch (currentDay) {
            case 0:
                return new Point(0.52F, y);
            case 1:
                return new Point(0.58F, y);
            case 2:
                return new Point(0.64F, y + 0.01F);
            case 3:
                return new Point(0.66F, y + 0.01F);
            case 4:
                return new Point(0.66F, y + 0.02F);
            case 5:
                return new Point(0.54F, y + 0.01F);
            case 6:
                return new Point(0.40F, y - 0.01F);
            case 7:
                return new Point(0.30F, y - 0.01F);
            case 8:
                return new Point(0.30F, y);
            case 9:
                return new Point(0.41F, y);
            case 10:
                return new Point(0.53F, y - 0.01F);
            case 11:
                return new Point(0.68F, y);
            case 12:
                return new Point(0.73F, y);
            case 13:
                return new Point(0.70F, y + 0.02F);
            case 14:
                return new Point(0.57F, y + 0.01F);
        }
        return new Point(0.5F, y);
    }

    /**
     * The list is stored as given, not copied, so changes to it show at the next redraw. Pass -1
     * to hide the car. invalidate schedules onDraw with the new data.
     */
    public void bind(int currentDay, List<AwardsModel> list) {
        this.currentDay = currentDay;
        this.list = list;
        invalidate();
    }

    /**
     * Days without a case, including negative ones, get 180 degrees.
     */
    private float getAngleFirstScreen(int currentDay) {
        switch (currentDay) {
            case 0:
                return 160;
            case 1:
                return 160;
            case 2:
                return 165;
            case 3:
                return -170;
            case 4:
                return -155;
            case 5:
                return -130;
            case 6:
                return -115;
            case 7:
                return -170;
            case 8:
                return 150;
            case 9:
                return 140;
            case 10:
                return 140;
            case 11:
                return 135;
            case 12:
                return 179;
            case 13:
                return -150;
            case 14:
                return -140;
        }
        return 180;
    }

    /**
     * A fractional position on the drawable, not a pixel point.
     */
    private class Point {
        float x;
        float y;

        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * onPointSelected receives a received award under a touch. onCarClick fires when the touch
     * falls on the car.
     */
    public interface IListener {
        void onPointSelected(AwardsModel awardsModel);

        void onCarClick();
    }
}
