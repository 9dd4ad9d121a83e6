/*
 * Checks how the app reacts to what the backend reports about a user when MainAppActivity starts.
 * A user whose tracking status is off ends up with TRACKING_OFF saved in the session and a
 * notification shown. A token the backend does not know sends the app back to MainActivity with
 * the login cleared. Both tests use the application's session provider held in a field.
 */
package ru.mitenia.autometrica.presentationlayer.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.MainActivity;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.models.UserStatus;

@RunWith(AppTestRunner.class)
public class UserStatusObserverTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SessionDP session = App.get(app).getAppComponent().getSessionDataProvider();

    @Test
    public void trackingOffHeaderIsSavedAndNotified() {
        BackendServer.User user = AppTestRunner.backend().createUser("status-off", "secret");
        // The off status is set on the backend before the activity starts, so the app sees it from
        // its first requests.
        AppTestRunner.backend().setTrackingStatus("status-off", "off");
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);

        // Only starting the activity is needed; the results are read straight from the session and
        // the notification manager.
        new AppDriver(MainAppActivity.class);

        assertEquals(UserStatus.TRACKING_OFF, session.getUserStatus());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Запись выключена", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void badTokenLogsOut() {
        // This token matches no backend user, and no chat key or device id is set.
        session.saveToken("expired-token");

        AppDriver driver = new AppDriver(MainAppActivity.class);

        assertEquals(MainActivity.class, driver.activity().getClass());
        // hasLogin being false shows the session itself was cleared, not only that the screen
        // changed.
        assertFalse(session.hasLogin());
    }
}
