/*
 * Checks the office screen with the device placed at a simulated location. Offices must be listed
 * nearest first, each with an opening status, and the map must hold one pin per office plus the
 * user's position. Tapping a row hides the list and shows that office's details. Selecting a pin
 * through the map gesture shows the details of the office bound to that pin. The fragment's
 * mapHash, which maps each marker to its office, is read directly so that the right pin can be
 * selected.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.mapping.MapFragment;
import com.here.android.mpa.mapping.MapMarker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.models.OfficeModel;

@RunWith(AppTestRunner.class)
public class OfficeScreenTest {

    @Test
    public void listsOfficesNearestFirstAndShowsAnOfficeFromItsRowOrPin() {
        // System.nanoTime makes the login unique, so the user cannot collide with one created
        // earlier on the same backend.
        BackendServer.User user = AppTestRunner.backend().createUser("office" + System.nanoTime(), "secret");
        Context app = RuntimeEnvironment.getApplication();
        SessionDP session = App.get(app).getAppComponent().getSessionDataProvider();
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
        Location kazan = new Location(LocationManager.GPS_PROVIDER);
        kazan.setLatitude(55.79);
        kazan.setLongitude(49.12);
        // The simulated GPS fix sets the position from which distances to offices are measured.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(kazan);

        AppDriver driver = new AppDriver(MainAppActivity.class);
        OfficeScreenFragment screen = OfficeScreenFragment.open();
        ((BaseActivityPresenter) driver.activity()).loadRootFragment(screen, false, false, false, false);
        driver.settle();

        RecyclerView list = (RecyclerView) driver.view("recyclerview");
        // The expected order follows distance from the simulated position, with the office on ул.
        // Баумана first.
        String[] nearestFirst = {"ул. Баумана, д. 5", "ул. Тверская, д. 10", "Невский пр., д. 20"};
        for (int i = 0; i < nearestFirst.length; i++) {
            // Assumes the first three rows are laid out; an unbound position would give null here.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(nearestFirst[i], text(row, R.id.office_street_title));
            String status = text(row, R.id.office_timework);
            // The status must be "Открыто до" or "Закрыто, откроется в" followed by a time such as
            // 9:00 or 21:00.
            assertTrue(status, status.matches("(Открыто до|Закрыто, откроется в) \\d+:\\d\\d"));
        }
        MapFragment map = (MapFragment) driver.activity().getFragmentManager().findFragmentById(R.id.trip_view_map);
        assertEquals("three pins and my position", 4, map.getMap().getMapObjects().size());

        // The office is chosen by the street text shown on its row.
        driver.click("ул. Тверская, д. 10");
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("ул. Тверская, д. 10", text(driver.activity().getWindow().getDecorView(), R.id.office_info_street));
        // The leading newline means this number is not the first line of the phones text.
        assertTrue(text(driver.activity().getWindow().getDecorView(), R.id.office_info_phones).contains("\n+7 495 000-00-01"));

        // Only the marker whose office is on Невский пр. is selected; settle then lets the
        // selection listener update the details.
        for (Map.Entry<MapMarker, OfficeModel> pin : screen.mapHash.entrySet()) {
            if ("Невский пр., д. 20".equals(pin.getValue().getStreetTitle())) {
                map.getMapGesture().selectMapObjects(Collections.<ViewObject>singletonList(pin.getKey()));
            }
        }
        driver.settle();
        assertEquals("Невский пр., д. 20", text(driver.activity().getWindow().getDecorView(), R.id.office_info_street));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
