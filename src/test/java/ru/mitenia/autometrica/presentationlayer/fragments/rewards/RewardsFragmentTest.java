/*
 * Checks the rewards screen against trips uploaded to the test backend: the size of the award
 * list, the state of each row, and the road picture that opens an award's details when tapped. The
 * test logs in by writing the backend user's token and chat key into the session, loads
 * RewardsFragment as the root of MainAppActivity, and settles the driver before it reads views.
 * tap sends a single ACTION_DOWN event, and the screen text checked afterwards shows the road
 * reacts to it.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.OffsetDateTime;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.host.TrackUploads;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;

@RunWith(AppTestRunner.class)
public class RewardsFragmentTest {

    @Test
    public void receivedAwardOnTheRoadAndPendingAwardsInTheList() {
        // Tracking began 40 days ago: the first 30-day period's good trips (days 0 and 5) earn award 1,
        // the second period's only trip is poor, so award 2 stays pending like 3-8.
        BackendServer.User user = AppTestRunner.backend().createUser("awards@example.com", "secret");
        // The start is set to midday, so shifting it by whole days keeps each trip inside its own
        // calendar day.
        OffsetDateTime start = OffsetDateTime.now().minusDays(40).withHour(12);
        TrackUploads.upload(user, start, 20, 10, 50, 0);
        TrackUploads.upload(user, start.plusDays(5), 20, 10, 50, 0);
        TrackUploads.upload(user, OffsetDateTime.now().minusHours(1), 30, 2, 50, 30);
        Application app = RuntimeEnvironment.getApplication();
        SessionDP session = App.get(app).getAppComponent().getSessionDataProvider();
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        AppDriver driver = new AppDriver(MainAppActivity.class);
        ((BaseActivityPresenter) driver.activity()).loadRootFragment(RewardsFragment.open(), false, false, false, false);
        // settle lets the list load from the backend before its rows are read.
        driver.settle();

        RecyclerView list = (RecyclerView) driver.view("recyclerview");
        // Eight rows are expected, one per award, received or pending.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Month 1", text(list.getChildAt(0), R.id.rewards_title));
        // Full alpha marks the received award, while the pending second row is drawn with lower
        // alpha.
        assertEquals(1f, list.getChildAt(0).findViewById(R.id.rewards_icon).getAlpha(), 0);
        assertTrue(list.getChildAt(1).findViewById(R.id.rewards_icon).getAlpha() < 1f);
        // Clicking the second row's info view reveals its coin value, which for a pending award is
        // the rewards_pending string.
        list.getChildAt(1).findViewById(R.id.rewards_info).performClick();
        assertEquals(app.getString(R.string.rewards_pending), text(list.getChildAt(1), R.id.reward_coins_value));

        // Day 5 of the road lies at 92% of its width and 27.3% of its height.
        View road = driver.view("rewards_road");
        // The tap point is a fraction of the road's laid-out size, so it hits day 5 at any view
        // size; on a 1000 by 500 view it lands at (920, 136.5).
        tap(road, road.getWidth() * 0.92f, road.getHeight() * 0.273f);
        driver.settle();
        // The whole screen text is the failure message, so a failed check shows what was on
        // screen.
        assertTrue(driver.screen(), driver.screen().contains("Month 1\nSafe driving in month 1 of tracking"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(down);
        // The event is recycled once dispatched, returning it to the MotionEvent pool.
        down.recycle();
    }
}
