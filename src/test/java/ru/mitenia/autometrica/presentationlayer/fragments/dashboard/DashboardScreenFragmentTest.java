/*
 * Checks that the dashboard shows the same rating and category levels the SDK reports, describes
 * yesterday's uploaded trip on its last-trip line, and opens a category screen when a row is
 * tapped. The test creates a backend user and uploads one track, then puts that user into the
 * session and the SDK so the main activity opens as logged in. It then loads the dashboard
 * fragment as the root screen and waits for it to settle before reading views. The expected values
 * come from TrackingApi's getDashboardInfo rather than fixed numbers, so only what the screen
 * shows is checked, not what the server computes.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.pelnorix.v2.sdk.TrackingApi;
import com.pelnorix.v2.sdk.server.model.sdk.DashboardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.Date;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.host.TrackUploads;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.customviews.CircleProgressBar;

@RunWith(AppTestRunner.class)
public class DashboardScreenFragmentTest {

    @Test
    public void showsServerLevelsAndLastTripAndOpensCategory() throws Exception {
        BackendServer.User user = AppTestRunner.backend().createUser("dashboard@example.com", "secret");
        // The track starts at noon yesterday in the system offset; only its day and month are
        // checked below, so the hour just keeps it within that day.
        TrackUploads.upload(user, OffsetDateTime.now().minusDays(1).withHour(12), 20, 15, 50, 2);
        Application app = RuntimeEnvironment.getApplication();
        SessionDP session = App.get(app).getAppComponent().getSessionDataProvider();
        // Writing the token, chat id and device id straight into the session lets MainAppActivity
        // open as logged in without the login screen.
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
        // As after login, the SDK has stored the user's device id before the dashboard enables tracking.
        TrackingApi.getInstance().setDeviceID(user.virtualDeviceToken);
        // Polls every 10 ms for at most 500 rounds (about five seconds) until the SDK reports the
        // device id just set; if it never does, the loop simply ends and the asserts below decide
        // the result.
        for (int i = 0; i < 500 && !user.virtualDeviceToken.equals(TrackingApi.getInstance().getDeviceId()); i++) {
            Thread.sleep(10);
        }
        // Permissions are granted before the activity starts so the dashboard can turn tracking on
        // when it loads.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        AppDriver driver = new AppDriver(MainAppActivity.class);
        ((BaseActivityPresenter) driver.activity()).loadRootFragment(DashboardScreenFragment.open(), false, false, false, false);
        driver.settle();

        DashboardInfo levels = TrackingApi.getInstance().getDashboardInfo();
        // A delta of 0 demands that the progress bar hold exactly the SDK's rating.
        assertEquals(levels.getRating(), ((CircleProgressBar) driver.view("dashboard_rating")).getProgress(), 0);
        assertEquals(String.valueOf(levels.getDrivingLevel()), item(driver, "dashboard_maneuver"));
        assertEquals(String.valueOf(levels.getSpeedLevel()), item(driver, "dashboard_speeding"));
        assertEquals(String.valueOf(levels.getMileageLevel()), item(driver, "dashboard_mileage"));
        assertEquals(String.valueOf(levels.getTimeOfDayScore()), item(driver, "dashboard_drivingtime"));
        assertEquals(String.valueOf(levels.getPhoneLevel()), item(driver, "dashboard_phone"));
        String lastTrip = ((TextView) driver.view("dashboard_last_trip")).getText().toString();
        // Both sides use the default locale and zone, and now minus one day falls on the same
        // calendar day as the uploaded track, so the line must begin with that day and short month
        // name followed by the fixed coordinates.
        assertTrue(lastTrip, lastTrip.startsWith(new SimpleDateFormat("d MMM").format(
                Date.from(OffsetDateTime.now().minusDays(1).toInstant())) + ", 55.75000, 37.62000"));
        // The tail must be a percentage from 0 to 100: one or two digits, or exactly 100.
        assertTrue(lastTrip, lastTrip.matches(".*, рейтинг (100|\\d?\\d)%"));

        // Tapping the speeding row must open its category screen, whose toolbar title is the
        // speeding subtitle string.
        driver.click("dashboard_speeding");
        assertEquals(app.getString(R.string.main_stat_rating_subtitle_speeding),
                ((Toolbar) driver.view("toolbar")).getTitle().toString());
    }

    private static String item(AppDriver driver, String idName) {
        // Each category row has its own main_stat_rating_count_ms child, so the lookup is scoped
        // to the row named by idName to get that row's level text.
        return ((TextView) driver.view(idName).findViewById(R.id.main_stat_rating_count_ms)).getText().toString();
    }
}
