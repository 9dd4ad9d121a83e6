/*
 * Checks the side menu of the main activity. The first test opens the drawer, checks the user's
 * name, app version and nearest-department entry, and checks that exit returns to MainActivity and
 * clears the login. The second test sends the menu broadcast for the trips item and checks that
 * the trips radio button is then shown as selected. Each test logs a fresh backend user in through
 * the session before the activity starts.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.leftmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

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

@RunWith(AppTestRunner.class)
public class LeftMenuScreenFragmentTest {

    /**
     * JUnit creates a new instance for every test, so both fields are fetched again for each test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SessionDP session = App.get(app).getAppComponent().getSessionDataProvider();

    /**
     * Each test passes its own login, so the backend users do not clash. The name and surname set
     * on the user are what the drawer must join as "Иван Петров".
     */
    private AppDriver openHost(String login) {
        BackendServer.User user = AppTestRunner.backend().createUser(login, "secret");
        user.name = "Иван";
        user.surname = "Петров";
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
        return new AppDriver(MainAppActivity.class);
    }

    @Test
    public void menuShowsTheUserAndExitLogsOut() {
        AppDriver driver = openHost("menu-exit");
        driver.swipe("drawer_layout", false);

        // screen() returns a text dump in which each view appears as its id after # followed by
        // its quoted text, and the asserts search that dump.
        String screen = driver.screen();
        assertTrue(screen, screen.contains("#leftmenu_user_name \"Иван Петров\""));
        assertTrue(screen, screen.contains("#leftmenu_app_version \"Версия 2.1.1\""));
        assertTrue(screen, screen.contains("#leftmenu_nearest_department"));

        driver.click("leftmenu_exit");
        assertEquals(MainActivity.class, driver.activity().getClass());
        // Exit must clear the stored login as well as change the activity.
        assertFalse(session.hasLogin());
    }

    @Test
    public void theShownScreenChecksItsMenuItem() {
        AppDriver driver = openHost("menu-item");
        // The broadcast's action string and the ITEM_MENU_CODE extra tell the menu which item the
        // shown screen belongs to; settle lets the receiver run before the drawer is opened.
        app.sendBroadcast(new Intent("ru.mitenia.autometrica.presentationlayer.fragments.leftmenu.action")
                .putExtra("ITEM_MENU_CODE", LeftMenuItems.LEFTMENU_DETAIL_TRIPS));
        driver.settle();
        driver.swipe("drawer_layout", false);

        assertTrue(((RadioButton) driver.view("leftmenu_trips")).isChecked());
    }
}
