/*
 * Opens the first trip from the trips list and checks its detail screen. The screen must show the
 * rating, distance, duration, acceleration count and drawn map objects of the uploaded three-point
 * track. The test then changes the trip type from driver to passenger and checks that the SDK's
 * track records the change, that the control is locked, and that the list shows the new type icon
 * after going back.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.mytripsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.here.android.mpa.mapping.MapFragment;
import com.here.android.mpa.mapping.MapObject;
import com.pelnorix.v2.sdk.TrackingApi;
import com.pelnorix.v2.sdk.server.model.Locale;
import com.pelnorix.v2.sdk.server.model.sdk.Track;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.fragments.mytrips.MyTripsScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.mytrips.TripUploads;

@RunWith(AppTestRunner.class)
public class MyTripsDetailScreenTest {

    @Test
    public void detailShowsTheTripAndChangesItsType() throws Exception {
        BackendServer.User user = AppTestRunner.backend().createUser("trips-detail", "secret");
        // Points are one minute apart, so three points give 0:02:00. The last point's total of
        // 3000 metres shows as "3 км", and the single non-zero acceleration is the one event
        // counted.
        TripUploads.upload(user, 1, new Date(System.currentTimeMillis() - 7_200_000L),
                new double[]{55.75, 37.60, 50, 0, 0},
                new double[]{55.76, 37.61, 70, 1500, 4.0},
                new double[]{55.77, 37.62, 90, 3000, 0});
        TripUploads.logIn(user);
        AppDriver driver = new AppDriver(MainAppActivity.class);
        ((BaseActivityPresenter) driver.activity()).loadRootFragment(MyTripsScreenFragment.open(), false, false, false, false);
        driver.settle();

        // The trips list holds just this one trip, so this opens its detail screen.
        driver.click("trips_more_btn");
        // stars out of 5, as the server rates the trip
        assertEquals(TrackingApi.getInstance().getTracks(Locale.RU, null, null, 0, 1)[0].getRating(),
                ((RatingBar) driver.view("rating_view_bar")).getRating(), 0.05);
        assertEquals("3 км", text(driver, "trips_info_distance_value"));
        assertEquals("0:02:00", text(driver, "trips_info_time_value"));
        assertEquals("1", text(driver, "trips_info_acceleration_value"));
        assertEquals("3 км", text(driver, "trips_info_speed_value"));
        List<MapObject> drawn = ((MapFragment) driver.activity().getFragmentManager().findFragmentById(R.id.trip_view_map))
                .getMap().getMapObjects();
        // a line per segment (mid, then high speed); markers A, acceleration, B
        assertEquals(2, drawn.stream().filter(o -> o.getType() == MapObject.Type.POLYLINE).count());
        assertEquals(3, drawn.stream().filter(o -> o.getType() == MapObject.Type.MARKER).count());

        driver.click("trips_info_i_am_driver");
        // Choosing "Пассажир" in the dialog and confirming with its positive button sends the type
        // change.
        driver.click("Пассажир");
        driver.click("md_buttonDefaultPositive");

        Track track = TrackingApi.getInstance().getTracks(Locale.RU, null, null, 0, 1)[0];
        // The SDK's copy of the trip must now carry the passenger code and the flag saying its
        // type was changed.
        assertEquals("Passanger", track.getOriginalCode());
        assertTrue(track.getHasOriginChanged());
        assertEquals("Пассажир", text(driver, "trips_info_i_am_driver"));
        // Once changed, the type control is disabled.
        assertFalse(driver.view("trips_info_i_am_driver").isEnabled());

        driver.back();
        // Back on the list, the trip's row icon must be the passenger drawable ic_car_2.
        ImageView typeIcon = (ImageView) driver.view("trips_type_icon");
        assertEquals(R.drawable.ic_car_2, shadowOf(typeIcon.getDrawable()).getCreatedFromResId());
    }

    private static String text(AppDriver driver, String idName) {
        return ((TextView) driver.view(idName)).getText().toString();
    }
}
