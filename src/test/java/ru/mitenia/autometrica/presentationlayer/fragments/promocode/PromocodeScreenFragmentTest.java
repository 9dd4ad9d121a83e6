/*
 * Drives the promo code screen, reached from the login screen, against the test backend and checks
 * the two outcomes of entering a code. A code already set on a backend user logs that user in and
 * lands on MainAppActivity, with the user's token in the session. An unknown code leads to
 * registration and carries the code into the company code field.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.promocode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.login.LoginScreenFragmentTest;

@RunWith(AppTestRunner.class)
public class PromocodeScreenFragmentTest {

    @Test
    public void promocodeOfAnAccountOpensMain() {
        BackendServer.User user = AppTestRunner.backend().createUser("promo-owner", "secret");
        // Setting promo on the backend user is what makes this code a known one for the screen.
        user.promo = "KNOWN-1";
        // Permissions are granted only in the flow that reaches the main screen; the second test
        // stops at registration without them.
        LoginScreenFragmentTest.grantSdkPermissions();
        AppDriver app = LoginScreenFragmentTest.openLogin();
        app.click("frag_login_promocode");
        app.type("frag_promocode", "KNOWN-1");
        app.click("frag_promocode_enter_btn");

        assertTrue(app.activity() instanceof MainAppActivity);
        assertEquals(user.authToken, App.get(app.activity()).getAppComponent().getSessionDataProvider().getToken());
    }

    @Test
    public void unknownPromocodeOpensRegistrationWithTheCode() {
        AppDriver app = LoginScreenFragmentTest.openLogin();
        app.click("frag_login_promocode");
        app.type("frag_promocode", "NEW-1");
        app.click("frag_promocode_enter_btn");

        // The registration field must show exactly the code typed on the promo screen.
        assertEquals("NEW-1", ((TextView) app.view("frag_registration_company_code_hint")).getText().toString());
    }
}
