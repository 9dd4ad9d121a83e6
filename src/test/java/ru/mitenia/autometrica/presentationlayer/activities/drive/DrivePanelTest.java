/*
 * Fills the session with a new backend user, opens MainAppActivity, and drives the device's Wi-Fi
 * and GPS and a tracker broadcast to check the drive panel's text and its notifications. With
 * Wi-Fi off the panel shows a warning and notification 2 is posted. With GPS off as well the
 * warning text grows and notification 1 appears, and turning both back on removes both. After a
 * track starts, the panel shows a running timer, which a Wi-Fi warning replaces until Wi-Fi
 * returns.
 */
package ru.mitenia.autometrica.presentationlayer.activities.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.pelnorix.v2.sdk.services.main.SdkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.Device;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;

@RunWith(AppTestRunner.class)
public class DrivePanelTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void warnsOfWifiAndGpsThenTimesTheTrip() throws InterruptedException {
        BackendServer.User user = AppTestRunner.backend().createUser("drive-panel", "secret");
        SessionDP session = App.get(app).getAppComponent().getSessionDataProvider();
        // The session is filled before the activity is built, so the screen opens as this user.
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
        AppDriver driver = new AppDriver(MainAppActivity.class);
        Device device = new Device();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        device.wifi(false);
        driver.settle();
        // The screen dump is the failure message, so a failed check prints what was shown.
        assertTrue(driver.screen(), driver.screen().contains("\"Включите Wi-Fi\""));
        assertEquals("Wi-Fi выключен", shadowOf(notifications).getNotification(2).extras.getString("android.text"));

        device.gps(false);
        driver.settle();
        assertTrue(driver.screen(), driver.screen().contains("\"Включите Wi-Fi и GPS\""));
        assertNotNull(shadowOf(notifications).getNotification(1));

        device.wifi(true);
        device.gps(true);
        driver.settle();
        assertNull(shadowOf(notifications).getNotification(1));
        assertNull(shadowOf(notifications).getNotification(2));

        // The tracker's report of a started track reaches the panel through the SDK's callback.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent(SdkService.Companion.getACTION_TRACK_STARTED())
                .putExtra(SdkService.Companion.getAXTRA_TRACK_STARTED_BOOL(), true));
        // The three waits add up to 3.6 s, which stays inside the 00:00:0 window that the timer
        // checks match.
        Thread.sleep(1200);
        driver.settle();
        assertTrue(driver.screen(), driver.screen().contains("\"Идёт запись поездки: 00:00:0"));

        // Wi-Fi lost during the trip: the warning stays over the timer until Wi-Fi is back.
        device.wifi(false);
        Thread.sleep(1200);
        driver.settle();
        assertTrue(driver.screen(), driver.screen().contains("\"Включите Wi-Fi\""));
        device.wifi(true);
        // After Wi-Fi is back, the timer text replaces the warning again.
        Thread.sleep(1200);
        driver.settle();
        assertTrue(driver.screen(), driver.screen().contains("\"Идёт запись поездки: 00:00:0"));
    }
}
