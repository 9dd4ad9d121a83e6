/*
 * Follows a push message from delivery to the notification it shows. After logging the backend
 * user into the session and starting MainAppActivity, the test waits until the push registration
 * token appears in the user's mobile info. It then delivers a message bundle, finds the
 * GCMIntentService start among the started services and runs that service by hand. Last, it checks
 * the notification's text and that its tap intent opens MainAppActivity with the extras
 * openDetailTrack builds for the message's object id.
 */
package ru.mitenia.autometrica.presentationlayer.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;

@RunWith(AppTestRunner.class)
public class GCMIntentServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void pushShowsItsNotificationThatOpensItsScreen() {
        BackendServer.User user = AppTestRunner.backend().createUser("push", "secret");
        SessionDP session = App.get(app).getAppComponent().getSessionDataProvider();
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
        AppDriver driver = new AppDriver(MainAppActivity.class);

        // The push token goes with the device info to the app server and to the chat.
        BooleanSupplier sent = () -> {
            String token = GcmManager.getInstance().getRegistrationId(app);
            // Splitting on the token with limit -1 keeps empty ends, so three pieces mean it
            // occurs twice; "aTbTc" split on "T" gives three.
            return !token.isEmpty() && user.mobileInfo().split(token, -1).length == 3;
        };
        await(driver, sent);
        // The mobile info is the failure message, so if the wait ran out the test shows what was
        // sent.
        assertTrue(user.mobileInfo(), sent.getAsBoolean());

        Bundle message = new Bundle();
        message.putString("alert", "Поездка обработана");
        message.putString("object_type", "TripSynchronized");
        message.putString("object_id", "42");
        GoogleCloudMessaging.deliver(app, message);
        Intent started;
        // Other services may have been started first, so started services are taken in turn until
        // the GCMIntentService one appears.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(GCMIntentService.class.getName()));
        // Robolectric does not run started services on its own, so the service is built with that
        // intent, created and given one start command.
        Robolectric.buildService(GCMIntentService.class, started).create().startCommand(0, 1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted after background work, so the driver is settled until it
        // appears.
        await(driver, () -> shadowOf(notifications).getNotification(0) != null);
        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("Поездка обработана", shown.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainAppActivity.class.getName(), tap.getComponent().getClassName());
        Bundle route = MainAppActivity.openDetailTrack("42");
        // Every extra of the expected route must match on the tap intent; extras present only on
        // the tap intent are not checked.
        for (String key : route.keySet()) assertEquals(route.getString(key), tap.getStringExtra(key));
    }

    private static void await(AppDriver driver, BooleanSupplier done) {
        // Settles at most 40 times and stops early once the condition holds; it never fails by
        // itself, so callers assert afterwards.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) driver.settle();
    }
}
