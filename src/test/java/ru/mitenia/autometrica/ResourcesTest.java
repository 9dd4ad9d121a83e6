/*
 * Checks under Robolectric that an AppCompat activity can be built with the app's theme, and that
 * a string resource reads the same through a view as through the activity.
 */
package ru.mitenia.autometrica;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesAndAppCompatThemeLoad() {
        // setup() takes the activity through create, start and resume, so a theme that AppCompat
        // rejects would fail here.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TextView view = new TextView(activity);
        view.setText(R.string.app_name);
        assertEquals(activity.getString(R.string.app_name), view.getText().toString());
    }
}
