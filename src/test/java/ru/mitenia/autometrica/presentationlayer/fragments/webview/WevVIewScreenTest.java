/*
 * Opens WevVIewScreenFragment in MainAppActivity with a page address and a title resource, then
 * drives its WebViewClient by hand through Robolectric's shadow. The test checks that the page was
 * requested and that the progress view shows until onPageFinished hides it. It also checks that
 * links under the same page stay in the web view while other links start an ACTION_VIEW activity.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;

import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;

@RunWith(AppTestRunner.class)
public class WevVIewScreenTest {

    private static final String PAGE = "https://autometrica.example/about";

    @Test
    public void loadsItsPageAndSendsOutsideLinksToTheBrowser() {
        AppDriver driver = new AppDriver(MainAppActivity.class);
        ((BaseActivityPresenter) driver.activity())
                .loadRootFragment(WevVIewScreenFragment.open(PAGE, R.string.app_name), false, false, false, false);
        driver.settle();

        WebView web = (WebView) driver.view("webview");
        // The shadow records the requested URL, so this shows the fragment loaded the address it
        // was given.
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertTrue(driver.view("progress").isShown());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's web view does not fetch pages, so onPageFinished is called directly to
        // trigger hiding the progress view.
        client.onPageFinished(web, PAGE);
        assertEquals(View.GONE, driver.activity().findViewById(R.id.progress).getVisibility());

        // false lets the web view load the link itself, and no activity is started, as the next
        // line checks.
        assertFalse(client.shouldOverrideUrlLoading(web, PAGE + "/faq"));
        assertNull(shadowOf(driver.activity()).getNextStartedActivity());
        // true means the app took over the link, here by starting a view intent that carries the
        // same address.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        Intent browser = shadowOf(driver.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://elsewhere.example/", browser.getDataString());
    }
}
