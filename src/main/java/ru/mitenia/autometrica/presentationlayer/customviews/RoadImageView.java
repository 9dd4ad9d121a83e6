/*
 * Draws a snaking road of numbered days over the image: icons for received awards, a car rotated
 * along the road at the current day, and a start marker, and turns taps on those spots into
 * listener calls. Day numbers map to fixed fractions of the view's width and height through getX
 * and getY, so every position scales with the view size. bind supplies the day and the award list
 * and asks for a redraw; onDraw and onTouchEvent both read that same state, so hit areas follow
 * what was last bound. Decoded bitmaps are kept in a per-view cache keyed by resource id.
 */
package ru.mitenia.autometrica.presentationlayer.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.List;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModel;

public class RoadImageView extends ImageView {
    public static final int POINT_PER_SCREEN = 30;
    /**
     * Receives award and car taps; it may stay null, in which case taps are ignored.
     */
    private IListener onPointSelectedListener;

    private List<AwardsModel> list;
    /**
     * -1 means no car: it is neither drawn nor tested for taps.
     */
    private int currentDay = -1;

    private float[] values;
    private Paint circleBody;
    private Matrix matrix;
    private Bitmap car;
    /**
     * Maps a requested resource id to its decoded bitmap, so each id is decoded at most once per
     * view.
     */
    private SparseArray<Bitmap> bitmapCache;

    public RoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        values = new float[9];

        circleBody = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleBody.setColor(Color.BLUE);
        // The car bitmap is decoded once here and drawn through the matrix, apart from
        // bitmapCache.
        car = BitmapFactory.decodeResource(getResources(), R.drawable.ic_automobile);
        matrix = new Matrix();
        bitmapCache = new SparseArray<>();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener call does not consume the event: ImageView's own handling decides the
        // return value.
        AwardsModel awardsModel = findAwardAt(event.getX(), event.getY());
        if (awardsModel != null && onPointSelectedListener != null) {
            onPointSelectedListener.onPointSelected(awardsModel);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Устанавливает лисенер
     *
     * @param listener IListener
     */
    public void setOnPointSelectedListener(IListener listener) {
        this.onPointSelectedListener = listener;
    }

    /**
     * Узнаем, на какую точку нажали
     *
     * @param finalX X-координата MotionEvent
     * @param finalY Y-координата MotionEvent
     * @return модель нажатой полученной награды или null
     */
    private AwardsModel findAwardAt(float finalX, float finalY) {
        // Before the first bind there is nothing to hit, not even the car.
        if (list == null) {
            return null;
        }

        int width = getWidth();
        int height = getHeight();
        // The car is tested first, so a tap near it reports onCarClick and never an award under
        // the car. With currentDay -1, no car is drawn and this check is skipped.
        if (currentDay != -1 && isNearPoint(finalX, finalY, width, height, currentDay)) {
            if (onPointSelectedListener != null) {
                onPointSelectedListener.onCarClick();
            }
            return null;
        }

        // Awards are scanned in list order and the first received one whose box contains the tap
        // wins; unreceived awards are not drawn and so cannot be hit.
        for (AwardsModel awardsModel : list) {
            int day = awardsModel.getDay();
            if (awardsModel.isReceived() && isNearPoint(finalX, finalY, width, height, day)) {
                return awardsModel;
            }
        }
        return null;
    }

    /**
     * Рассчитывает, с точностью, насколько близко была нажата точка круга
     * @param finalX X-координата MotionEvent
     * @param finalY Y-координата MotionEvent
     * @param width ширина ImageView
     * @param height высота ImageView
     * @param day текущий день
     * @return попало ли нажатие в область точки
     */
    private boolean isNearPoint(float finalX, float finalY, int width, int height, int day) {
        Point point = getPositionFor(day);

        // Fractions become pixels here: for day 7 in a 1000 by 2000 view the point is (619, 730),
        // and a tap counts on X between 569 and 669, that is 5% of the width either side.
        float circleX = width * point.x;
        float circleY = height * point.y;
        boolean properX = circleX - width * 0.05f < finalX && finalX < circleX + width * 0.05f;
        boolean properY = circleY - width * 0.05f < finalY && finalY < circleY + width * 0.05f;

        return properX && properY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only received awards get an icon; each is centred on its day's point by subtracting half
        // the bitmap's size.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                AwardsModel awardsModel = list.get(i);
                if (!awardsModel.isReceived())
                    continue;

                Point point = getPositionFor(awardsModel.getDay());
                float x = getWidth() * point.x;
                float y = getHeight() * point.y;
                Bitmap bitMap = getBitMap(awardsModel.getImageId());
                canvas.drawBitmap(bitMap, x - bitMap.getWidth() / 2, y - bitMap.getHeight() / 2, circleBody);
            }
        }

        // Drawing order sets stacking: award icons first, then the car above them, then the start
        // marker above everything.
        if (currentDay != -1) {
            paintCar(canvas, currentDay);
        }
        paintStart(canvas);
    }

    /**
     * Рисует старт игры
     *
     * @param canvas основной холст
     */
    private void paintStart(Canvas canvas) {
        // The start marker sits at the same fractions (0.12, 0.18) on every draw; after the first
        // decode, the repeated getBitMap calls come from the cache.
        canvas.drawBitmap(getBitMap(R.drawable.ic_start), getWidth() * 0.12f - getBitMap(R.drawable.ic_start).getWidth() / 2,
                getHeight() * 0.18f - getBitMap(R.drawable.ic_start).getHeight() / 2, circleBody);
    }

    /**
     * Рисует текущую позицию авто
     *
     * @param canvas     основной холст
     * @param currentDay текущий день
     */
    private void paintCar(Canvas canvas, int currentDay) {
        float angle = getAngleFor(currentDay);
        Point point = getPositionFor(currentDay);
        float currentX = getWidth() * point.x;
        float currentY = getHeight() * point.y;

        // Reset is needed because the matrix is reused across draws. The car's centre is shifted
        // to the origin, rotated there and then moved to the day's point, so the car turns about
        // its own centre; without the first shift it would swing around its top-left corner.
        matrix.reset();
        matrix.postTranslate(-car.getWidth() / 2, -car.getHeight() / 2);
        matrix.postRotate(angle);
        matrix.postTranslate(currentX, currentY);
        canvas.drawBitmap(car, matrix, circleBody);
    }

    /**
     * Хранит битмапы в SparseArray, чтобы не создавать постоянно
     * @param imageId id битмапа
     * @return битмап
     */
    private Bitmap getBitMap(int imageId) {
        Bitmap bitmap = bitmapCache.get(imageId);

        if (bitmap != null) {
            return bitmap;
        }

        // Award ids are swapped for their preview images, and ic_start decodes itself. Any other
        // id, ic_awards_1 included, falls back to the ic_awards_1 preview, and the result is
        // stored under the id that was asked for.
        switch (imageId) {
            case R.drawable.ic_awards_2:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awards_2_preview);
                break;
            case R.drawable.ic_awards_3:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awards_3_preview);
                break;
            case R.drawable.ic_awards_4:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awards_4_preview);
                break;
            case R.drawable.ic_awards_5:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awards_5_preview);
                break;
            case R.drawable.ic_awards_6:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awards_6_preview);
                break;
            case R.drawable.ic_awards_7:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awards_7_preview);
                break;
            case R.drawable.ic_awards_8:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awards_8_preview);
                break;
            case R.drawable.ic_start:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_start);
                break;
            default:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_awards_1_preview);
        }
        bitmapCache.put(imageId, bitmap);
        return bitmap;
    }

    /**
     * Получатель позиции
     *
     * @param day день проезда
     * @return точка
     */
    private Point getPositionFor(int day) {
        // Combines the two coordinate tables; a day with no entry in them lands on day 0's spot
        // (0.316, 0.18).
        return new Point(getX(day), getY(day));
    }

    /**
     * Устанавливает данные и перерисовывает
     *
     * @param currentDay текущий день пути
     * @param ratings    список значков
     */
    public void bind(int currentDay, List<AwardsModel> ratings) {
        // Pass -1 as currentDay to hide the car. invalidate only schedules a redraw, so onDraw
        // sees the new state on the next frame, while taps use it at once.
        this.currentDay = currentDay;
        list = ratings;
        invalidate();
    }

    /**
     * Угол поворота машины для дня; применяется в Matrix между сдвигами:
     * matrix.postTranslate(-car.getWidth() / 2, -car.getHeight() / 2);
     * matrix.postRotate(angle);
     * matrix.postTranslate(currentX, currentY);
     *
     * @param day день проезда
     * @return угол
     */
    private float getAngleFor(int day) {
        // Days on left-to-right rows (0-4, 12-16, 24-28) keep 0, and days on right-to-left rows
        // (6-10, 18-22) get 180. The turn days 5, 11, 17 and 23 and the end day 29 get 90; day 30
        // and any unknown day also give 0.
        float angle = 0;

        switch (day) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                angle = 90;
                break;
            case 6:
                angle = 180;
                break;
            case 7:
                angle = 180;
                break;
            case 8:
                angle = 180;
                break;
            case 9:
                angle = 180;
                break;
            case 10:
                angle = 180;
                break;
            case 11:
                angle = 90;
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                angle = 90;
                break;
            case 18:
                angle = 180;
                break;
            case 19:
                angle = 180;
                break;
            case 20:
                angle = 180;
                break;
            case 21:
                angle = 180;
                break;
            case 22:
                angle = 180;
                break;
            case 23:
                angle = 90;
                break;
            case 24:
                break;
            case 25:
                break;
            case 26:
                break;
            case 27:
                break;
            case 28:
                break;
            case 29:
                angle = 90;
                break;
            case 30:
                break;
        }

        return angle;
    }

    /**
     * Координата X точки дня: от 0 слева до 1 справа, в долях ширины.
     * Неизвестный день воспринимается как нулевой.
     *
     * @param day день проезда
     * @return X в долях ширины экрана
     */
    private float getX(int day) {
        // Rows run in alternating directions, so one column serves several days: 0.744 is days 6,
        // 16, 18 and 28. Turn days 5, 17 and 29 sit at the far right (0.92), and 11 and 23 sit at
        // the far left (0.079). The first row uses its own columns, starting right of the start
        // marker at 0.12.
        switch (day) {
            case 0:
                return 0.316f;
            case 1:
                return 0.443f;
            case 2:
                return 0.567f;
            case 3:
                return 0.684f;
            case 4:
                return 0.808f;
            case 5:
            case 17:
            case 29:
                return 0.92f;
            case 6:
            case 16:
            case 18:
            case 28:
                return 0.744f;
            case 7:
            case 15:
            case 19:
            case 27:
                return 0.619f;
            case 8:
            case 14:
            case 20:
            case 26:
                return 0.487f;
            case 9:
            case 13:
            case 21:
            case 25:
                return 0.36f;
            case 10:
            case 12:
            case 22:
            case 24:
                return 0.228f;
            case 11:
            case 23:
                return 0.079f;
        }
        return 0.316f;
    }

    /**
     * Координата Y точки дня: от 0 сверху до 1 снизу, в долях высоты.
     * Неизвестный день воспринимается как нулевой.
     *
     * @param day день проезда
     * @return Y в долях высоты экрана
     */
    private float getY(int day) {
        // Y steps through five rows, 0.18, 0.365, 0.544, 0.725 and 0.905, with each turn day
        // roughly halfway between two rows; day 29 sits on the bottom edge at 1.0.
        switch (day) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return 0.18f;
            case 5:
                return 0.273f;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return 0.365f;
            case 11:
                return 0.453f;
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return 0.544f;
            case 17:
                return 0.635f;
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                return 0.725f;
            case 23:
                return 0.814f;
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                return 0.905f;
            case 29:
                return 1.0f;
            default:
                return 0.18f;
        }
    }

    /**
     * Слушатель событий, вызванный нажатием
     */
    public interface IListener {
        /**
         * Клик по определенной точке
         * @param awardsModel модель вызванной точки
         */
        void onPointSelected(AwardsModel awardsModel);

        /**
         * Клик по машине
         */
        void onCarClick();
    }

    /**
     * Точка с координатами 0-1
     */
    private class Point {
        public Point(float x1, float y1) {
            x = x1;
            y = y1;
        }

        public float x;
        public float y;
    }
}
