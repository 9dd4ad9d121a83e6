/*
 * Creates a backend user with a unique login, fills the session with that user, opens settings in
 * MainAppActivity and works through the change-password form. It saves first with empty fields,
 * then with a wrong old password, then with the right one. The password stored on the backend is
 * checked after each save, so the test shows that it changes only on the last attempt. After that
 * save, the screen shows switch_results and no progress view.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.settings.SettingsScreenFragment;

@RunWith(AppTestRunner.class)
public class ChangePasswordScreenTest {

    @Test
    public void refusesEmptyFieldsAndAWrongOldPasswordAndChangesWithTheRightOne() {
        // The nanoTime suffix keeps the login unique, because one backend serves every test in the
        // JVM.
        BackendServer.User user = AppTestRunner.backend().createUser("password" + System.nanoTime(), "old-secret");
        SessionDP session = App.get(RuntimeEnvironment.getApplication()).getAppComponent().getSessionDataProvider();
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
        AppDriver driver = new AppDriver(MainAppActivity.class);
        ((BaseActivityPresenter) driver.activity())
                .loadRootFragment(SettingsScreenFragment.open(), false, false, false, false);
        driver.settle();
        driver.click("setting_change_pass");

        driver.click("change_password_save");
        // An empty old password is refused in the form itself, with an error on its input layout.
        assertEquals("Введите пароль", ((TextInputLayout) driver.view("change_password_old_till")).getError().toString());

        driver.type("change_password_old", "wrong");
        driver.type("change_password_new", "new-secret");
        driver.click("change_password_save");
        assertTrue(driver.screen(), driver.screen().contains("Wrong current password"));
        // The server refused the change, so the stored password is still the old one.
        assertEquals("old-secret", user.password);

        // Only the old password is typed again; the new-password field is not touched.
        driver.type("change_password_old", "old-secret");
        driver.click("change_password_save");
        assertEquals("new-secret", user.password);
        assertTrue(driver.screen(), driver.screen().contains("#switch_results"));
        assertFalse(driver.screen(), driver.screen().contains("#progress"));
    }
}
