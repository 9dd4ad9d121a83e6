/*
 * Launches MainActivity through the app driver and checks that the App object and the tracking SDK
 * are ready at start. It also checks that the welcome pager opens on its first page, and that
 * swiping on from there ends with the login fragment in the container.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.pelnorix.v2.sdk.TrackingApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.login.LoginScreenFragment;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void startsToTheWelcomePagerWhoseLastPageLeadsToLogin() {
        AppDriver app = new AppDriver(MainActivity.class);

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(TrackingApi.getInstance().isInitialized());
        ViewPager pager = (ViewPager) app.view("view_pager");
        assertEquals(0, pager.getCurrentItem());

        // The first swipe moves to page 1. The second swipe is made from page 1 and leads to login
        // instead of moving the pager.
        app.swipe("view_pager", true);
        assertEquals(1, pager.getCurrentItem());
        app.swipe("view_pager", true);

        assertTrue(((MainActivity) app.activity()).getSupportFragmentManager()
                .findFragmentById(ru.mitenia.autometrica.R.id.container) instanceof LoginScreenFragment);
    }
}
