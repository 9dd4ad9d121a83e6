/*
 * A console session around the app: main runs this class through JUnitCore so that AppTestRunner
 * builds the host, and run() reads one command per line. Screen commands go to an AppDriver and
 * device events to a Device. After each handled command both settle, the device first so its
 * services, alarms and threads finish before the driver follows any activity they start, and then
 * the screen is printed again. print() and tap read the same notification list, so tap takes the
 * number shown.
 */
package ru.mitenia.autometrica;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.MainActivity;

/**
 * The start command (README): starts the stand-in backend, runs the app in Robolectric, its host,
 * launches MainActivity, prints the current screen and its notifications, and reads commands from
 * standard input (see HELP).
 */
@RunWith(AppTestRunner.class)
public class AppConsole {

    private static final String HELP = "commands: click ID|TEXT, type ID TEXT, swipe ID left|right, back,"
            + " gps LAT LON [SPEED m/s], gps on|off, wifi on|off, activity TYPE CONFIDENCE, wait SECONDS, push KEY=VALUE...,"
            + " pick FILE, tap NOTIFICATION, quit";

    public static void main(String[] args) {
        // The exit status is 0 only when the run passed. Quit or end of input both count as a
        // pass, while an exception that escapes run() fails it and its trace goes to stderr.
        Result result = new JUnitCore().run(AppConsole.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The person at the console answers the system's permission dialogs with yes.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        AppDriver app = new AppDriver(MainActivity.class);
        Device device = new Device();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        print(app);
        for (String line; (line = in.readLine()) != null; ) {
            // A limit of 3 keeps everything after the second word in words[2], so the TEXT of type
            // keeps its spaces; an empty line gives words[0] "" and falls through to the help
            // text.
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "click":
                        // Takes the whole rest of the line after "click", so a label containing
                        // spaces still matches.
                        app.click(line.trim().substring(5).trim());
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "swipe":
                        // Anything but "left" swipes right; a missing direction throws
                        // ArrayIndexOutOfBoundsException, which is caught below.
                        app.swipe(words[1], "left".equals(words[2]));
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wifi":
                        device.wifi("on".equals(words[1]));
                        break;
                    case "gps":
                        if ("on".equals(words[1]) || "off".equals(words[1])) {
                            device.gps("on".equals(words[1]));
                            break;
                        }
                        // Splits again without a limit so the optional fourth word, the speed,
                        // stands apart: "gps 55.75 37.62 12" gives 12 m/s, and without it the
                        // speed is null.
                        String[] fix = line.trim().split("\\s+");
                        device.gps(Double.parseDouble(fix[1]), Double.parseDouble(fix[2]),
                                fix.length > 3 ? Float.valueOf(fix[3]) : null);
                        break;
                    case "activity":
                        device.activity(words[1], Integer.parseInt(words[2]));
                        break;
                    case "wait":
                        device.waitSeconds(Long.parseLong(words[1]));
                        break;
                    case "push":
                        Bundle message = new Bundle();
                        for (String pair : line.trim().substring(4).trim().split("\\s+")) {
                            // Splits at the first '=', so "url=a=b" stores key url with value a=b;
                            // a pair without '=' throws before anything is delivered.
                            message.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                        }
                        GoogleCloudMessaging.deliver(RuntimeEnvironment.getApplication(), message);
                        break;
                    case "pick":
                        app.answer(new Intent().setData(Uri.fromFile(new File(words[1]))));
                        break;
                    case "tap":
                        // send() can throw a checked exception, which the catch below does not
                        // take, so it ends run().
                        notifications().get(Integer.parseInt(words[1])).contentIntent.send();
                        break;
                    default:
                        System.out.println(HELP);
                        // Unknown commands skip settling and reprinting.
                        continue;
                }
                device.settle();
                app.settle();
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            print(app);
        }
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static void print(AppDriver app) {
        StringBuilder out = new StringBuilder(app.screen());
        List<Notification> notifications = notifications();
        for (int i = 0; i < notifications.size(); i++) {
            Bundle extras = notifications.get(i).extras;
            // A notification without a title or text shows "null" in its place.
            out.append("== notification ").append(i).append(": ")
                    .append(extras.getCharSequence(Notification.EXTRA_TITLE)).append(" / ")
                    .append(extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        System.out.print(out);
    }
}
