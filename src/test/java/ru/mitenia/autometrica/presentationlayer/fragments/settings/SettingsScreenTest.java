/*
 * Tests the settings and SDK settings screens against a logged-in backend user. logIn runs before
 * each test: it creates a user with a unique login, fills its profile and stores its token, chat
 * key and device token in the session. open then starts MainAppActivity with the given fragment as
 * root and settles it. The first test reads the profile, toggles ranking sharing and uploads a
 * picked photo, checking each effect on the backend; the second checks the SDK settings fragment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.sdk_settings.SdkSettingsFragment;

@RunWith(AppTestRunner.class)
public class SettingsScreenTest {

    private final BackendServer backend = AppTestRunner.backend();
    private BackendServer.User user;
    private AppDriver driver;

    @Before
    public void logIn() {
        // System.nanoTime gives each run its own login, so tests do not share one backend user.
        user = backend.createUser("settings" + System.nanoTime(), "secret");
        user.name = "Иван";
        user.email = "ivan@mail.example";
        // The phone is stored as ten bare digits, while the screen is expected to show it as +7
        // (900) 123-45-67.
        user.phone = "9001234567";
        SessionDP session = App.get(RuntimeEnvironment.getApplication()).getAppComponent().getSessionDataProvider();
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
    }

    private void open(BaseFragment screen) {
        driver = new AppDriver(MainAppActivity.class);
        ((BaseActivityPresenter) driver.activity()).loadRootFragment(screen, false, false, false, false);
        driver.settle();
    }

    @Test
    public void showsTheProfileAndSendsTheShareChoiceAndANewPhoto() throws IOException {
        open(SettingsScreenFragment.open());

        assertEquals("Иван", text("setting_username"));
        assertEquals("ivan@mail.example", text("setting_email"));
        assertEquals("+7 (900) 123-45-67", text("setting_phone"));

        driver.click("switch_results");
        // The backend's record is checked, not the switch, so the test proves the choice was
        // actually sent.
        assertTrue(backend.user(user.login).shareRanking);

        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A small real JPEG is written to the cache so the picker result points at a file that
            // can be decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        driver.click("setting_view_avatar");
        // button2 is the standard id of an AlertDialog's negative button; here it leads to an
        // activity started for a result.
        driver.click("button2");
        ShadowActivity host = shadowOf(driver.activity());
        // The intent the screen started is answered with RESULT_OK and the file's URI, the way a
        // picker app would answer it.
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        driver.settle();
        driver.click("ready");

        // Only the presence of a photo URL is checked, not its value.
        assertNotNull(backend.user(user.login).photoUrl);
    }

    @Test
    public void sdkSettingsOpensWithItsPresenter() {
        SdkSettingsFragment screen = SdkSettingsFragment.open();
        open(screen);

        // The fragment instance is kept so its presenter can be checked once it has been attached.
        assertNotNull(screen.getPresenter());
        assertTrue(driver.view("switch_results").isShown());
    }

    private String text(String idName) {
        return ((TextView) driver.view(idName)).getText().toString();
    }
}
