package ru.mitenia.autometrica.presentationlayer.customviews;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.models.AwardsModel;

/**
 * Awards sit on the road at their day, as fractions of the view's size; only received ones can be
 * tapped, and the car at today is found before them.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadImageViewTest {

    @Test
    public void tapsFindReceivedAwardsAtTheirDaysAndTheCarFirst() {
        RoadImageView road = new RoadImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        road.layout(0, 0, 1000, 2000);
        AwardsModel day7 = award(7, true), day17 = award(17, true), pending = award(3, false);
        road.bind(10, Arrays.asList(day7, day17, pending));
        List<Object> taps = new ArrayList<>();
        road.setOnPointSelectedListener(new RoadImageView.IListener() {
            @Override
            public void onPointSelected(AwardsModel awardsModel) {
                taps.add(awardsModel);
            }

            @Override
            public void onCarClick() {
                taps.add("car");
            }
        });

        tap(road, 619, 730);   // day 7: second row, heading left
        tap(road, 920, 1270);  // day 17: the right-hand turn between the third and fourth rows
        tap(road, 684, 360);   // day 3: pending, not on the road
        tap(road, 228, 730);   // day 10: the car
        tap(road, 560, 730);   // beyond the 5%-of-width box around day 7

        assertEquals(Arrays.asList(day7, day17, "car"), taps);
    }

    private static AwardsModel award(int day, boolean received) {
        return new AwardsModel(day, 1, "Award", "", "", R.drawable.ic_awards_1, received);
    }

    private static void tap(RoadImageView road, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        road.onTouchEvent(down);
        down.recycle();
    }
}
