/*
 * Checks that the trips list loads its first page of 20 trips newest first, loads the next page
 * when scrolled to the end, and after a pull-to-refresh shows the first page again with a newly
 * uploaded trip on top. Trips are uploaded straight to the backend, and the session is set up
 * through TripUploads before the activity starts.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytrips;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;

@RunWith(AppTestRunner.class)
public class MyTripsScreenTest {

    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3_600_000L;

    @Test
    public void listShowsTheUsersTripsPagesAndRefreshes() throws Exception {
        BackendServer.User user = AppTestRunner.backend().createUser("trips-list", "secret");
        long now = System.currentTimeMillis();
        // Trip i starts 30 − i hours ago, so trip 1 is 29 hours old and trip 21 is 9 hours old.
        // Its start latitude is 50 + i / 100, which makes 50.21 for trip 21.
        for (int i = 1; i <= 21; i++) {
            TripUploads.upload(user, i, new Date(now - (30 - i) * HOUR), new double[]{50 + i / 100.0, 30, 40, 0, 0},
                    new double[]{50 + i / 100.0, 30.01, 40, 700, 0});
        }
        TripUploads.logIn(user);

        AppDriver driver = new AppDriver(MainAppActivity.class);
        ((BaseActivityPresenter) driver.activity()).loadRootFragment(MyTripsScreenFragment.open(), false, false, false, false);
        driver.settle();

        RecyclerView list = (RecyclerView) driver.view("recyclerview");
        assertEquals(20, list.getAdapter().getItemCount());
        // The expected start is trip 21's, the newest, so the list is expected newest first.
        assertEquals("50.21000, 30.00000", ((TextView) driver.view("trips_street_start")).getText().toString());

        // Scrolling to the 20th row must load the next page, which holds the one remaining trip.
        list.scrollToPosition(19);
        driver.settle();
        assertEquals(21, list.getAdapter().getItemCount());

        // Trip 22 starts one hour ago, so it is newer than all the others and must head the
        // refreshed list.
        TripUploads.upload(user, 22, new Date(now - HOUR), new double[]{51, 30, 40, 0, 0}, new double[]{51, 30.01, 40, 700, 0});
        list.scrollToPosition(0);
        driver.settle();
        pullToRefresh(driver, (SwipeRefreshLayout) driver.view("swipe_refresh_layout"));
        // After the refresh the list is back to a single page of 20 with trip 22's coordinates on
        // top.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("51.00000, 30.00000", ((TextView) driver.view("trips_street_start")).getText().toString());
    }

    /**
     * What pulling the list down ends in: the layout's refresh listener. Robolectric never ends the
     * spinner animation that calls it after the gesture.
     */
    private static void pullToRefresh(AppDriver driver, SwipeRefreshLayout layout) throws Exception {
        // Reads the private mListener field of SwipeRefreshLayout by reflection, so renaming that
        // field in the support library would break this helper.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        driver.settle();
    }
}
