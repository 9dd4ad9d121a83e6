/*
 * Drives the login screen of MainActivity. One test reaches it through the welcome pager and
 * checks that a correct login opens MainAppActivity, stores the token and turns the SDK on with
 * the user's device id. The others open it directly and cover a wrong password, the required-field
 * errors, and the password reminder. The two public static helpers grant the SDK's permissions and
 * mark the app as already started so the launcher goes straight to the login screen.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.support.design.widget.TextInputLayout;

import com.pelnorix.v2.sdk.TrackingApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.MainActivity;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;

@RunWith(AppTestRunner.class)
public class LoginScreenFragmentTest {

    public static void grantSdkPermissions() {
        // Grants the location and storage permissions so that logging in can enable the SDK.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Not the first start: the launcher shows the login screen. */
    public static AppDriver openLogin() {
        // commit writes synchronously, so the flag is stored before the activity below reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", 0).edit()
            .putBoolean("isFirstLoad", false).commit();
        return new AppDriver(MainActivity.class);
    }

    /**
     * Returns null when the field has no error, so assertNull checks that an earlier error was
     * cleared.
     */
    private static String error(AppDriver app, String till) {
        CharSequence error = ((TextInputLayout) app.view(till)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void logInFromTheWelcomePagerOpensMainWithTheSdkOn() {
        // No first-load flag is written here, so the welcome pager appears and two swipes bring up
        // its login page.
        BackendServer.User user = AppTestRunner.backend().createUser("login-1", "secret");
        grantSdkPermissions();
        AppDriver app = new AppDriver(MainActivity.class);
        app.swipe("view_pager", true);
        app.swipe("view_pager", true);

        app.type("frag_login_login", "login-1");
        app.type("frag_login_pass", "secret");
        app.click("frag_login_enter_btn");

        assertTrue(app.activity() instanceof MainAppActivity);
        // The session must hold exactly the token the backend issued to this user.
        assertEquals(user.authToken, App.get(app.activity()).getAppComponent().getSessionDataProvider().getToken());
        // The SDK must have received the user's device token during login.
        assertEquals(user.virtualDeviceToken, TrackingApi.getInstance().getDeviceId());
        assertTrue(TrackingApi.getInstance().isSdkEnabled());
    }

    @Test
    public void wrongPasswordIsShownOnTheLoginScreen() {
        AppTestRunner.backend().createUser("login-2", "secret");
        AppDriver app = openLogin();
        app.type("frag_login_login", "login-2");
        app.type("frag_login_pass", "wrong");
        app.click("frag_login_enter_btn");

        assertTrue(app.activity() instanceof MainActivity);
        // The server's message must appear on screen, the app must stay on MainActivity, and no
        // token may be stored.
        assertTrue(app.screen(), app.screen().contains("Wrong login or password"));
        assertNull(App.get(app.activity()).getAppComponent().getSessionDataProvider().getToken());
    }

    @Test
    public void emptyFieldsAreRequired() {
        AppDriver app = openLogin();
        app.click("frag_login_enter_btn");
        // With both fields empty, both layouts show their required-field errors at once.
        assertEquals("Введите логин", error(app, "frag_login_login_till"));
        assertEquals("Введите пароль", error(app, "frag_login_pass_till"));

        app.type("frag_login_login", "someone");
        app.click("frag_login_enter_btn");
        // Filling in the login clears only its own error on the next tap; the password error
        // remains.
        assertNull(error(app, "frag_login_login_till"));
        assertEquals("Введите пароль", error(app, "frag_login_pass_till"));
    }

    @Test
    public void remindPasswordNeedsTheLoginAndReportsTheSending() {
        AppDriver app = openLogin();
        app.click("frag_login_forgot_pass");
        assertEquals("Введите логин", error(app, "frag_login_login_till"));

        // No backend user exists for this login, yet the screen must still report that the
        // instructions were sent.
        app.type("frag_login_login", "login-3");
        app.click("frag_login_forgot_pass");
        assertTrue(app.screen(), app.screen().contains("Инструкция по восстановлению пароля отправлена"));
    }
}
