/*
 * Exercises the user registration form. One test signs up, passes through the policy web page to
 * the main screen and checks the new backend user. The other checks the form's error messages.
 * fill types the five fields by view id name, and error reads the message on the TextInputLayout
 * with the _till suffix that wraps a field.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.registration.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.login.LoginScreenFragmentTest;

@RunWith(AppTestRunner.class)
public class RegistrationUserInfoScreenFragmentTest {

    private static void fill(AppDriver app, String name, String email, String phone, String pass, String pass2) {
        app.type("frag_registration_username_hint", name);
        app.type("frag_registration_email_hint", email);
        app.type("frag_registration_phone_hint", phone);
        app.type("frag_registration_pass_hint", pass);
        app.type("frag_registration_pass_again_hint", pass2);
    }

    private static String error(AppDriver app, String till) {
        CharSequence error = ((TextInputLayout) app.view(till)).getError();
        // getError returns null when no error is set, and the helper passes that null through so
        // assertNull can check cleared fields.
        return error == null ? null : error.toString();
    }

    @Test
    public void registrationThroughPolicyOpensMain() {
        LoginScreenFragmentTest.grantSdkPermissions();
        AppDriver app = LoginScreenFragmentTest.openLogin();
        app.click("frag_login_registration");
        // The phone is typed already in the +7 (XXX) XXX-XX-XX shape that formRules shows as
        // required, and the backend is later searched by this exact string.
        fill(app, "Иван", "ivan@example.com", "+7 (912) 345-67-89", "secret", "secret");
        app.type("frag_registration_company_code_hint", "TEAM-7");
        app.click("frag_register_enter_btn");

        // Registration goes through the policy screen, whose web view is looked up before its
        // continue button is pressed.
        app.view("web_view_web_view");
        app.click("frag_policy_continue_btn");

        assertTrue(app.activity() instanceof MainAppActivity);
        // The new account is found on the backend by phone; its email, company code and token are
        // compared with the typed values and the session.
        BackendServer.User user = AppTestRunner.backend().user("+7 (912) 345-67-89");
        assertEquals("ivan@example.com", user.email);
        assertEquals("TEAM-7", user.promo);
        assertEquals(user.authToken, App.get(app.activity()).getAppComponent().getSessionDataProvider().getToken());
    }

    @Test
    public void formRules() {
        AppDriver app = LoginScreenFragmentTest.openLogin();
        app.click("frag_login_registration");
        // Submitting the empty form must show a required-field error under each of the first four
        // fields.
        app.click("frag_register_enter_btn");
        assertEquals("Введите имя", error(app, "frag_registration_username_hint_till"));
        assertEquals("Введите эл. почту", error(app, "frag_registration_email_hint_till"));
        assertEquals("Введите телефон", error(app, "frag_registration_phone_hint_till"));
        assertEquals("Введите пароль", error(app, "frag_registration_pass_hint_till"));

        // This round keeps a valid name and password but gives a partial email, a phone without
        // the +7 form and a different repeat. Only those three fields report errors, and the name
        // and password errors from the first round are cleared.
        fill(app, "Иван", "ivan@", "912 345", "secret", "other");
        app.click("frag_register_enter_btn");
        assertNull(error(app, "frag_registration_username_hint_till"));
        assertEquals("Неверный адрес эл. почты", error(app, "frag_registration_email_hint_till"));
        assertEquals("Телефон в формате +7 (XXX) XXX-XX-XX", error(app, "frag_registration_phone_hint_till"));
        assertNull(error(app, "frag_registration_pass_hint_till"));
        assertEquals("Пароли не совпадают", error(app, "frag_registration_pass_again_hint_till"));
    }
}
