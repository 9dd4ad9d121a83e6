package ru.mitenia.autometrica;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.MainActivity;

/**
 * The start command (README): starts the stand-in backend, runs the app in Robolectric, its host,
 * launches MainActivity, prints the current screen and reads commands from standard input:
 * click ID, type ID TEXT, swipe ID left|right, back, quit.
 */
@RunWith(AppTestRunner.class)
public class AppConsole {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppConsole.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver(MainActivity.class);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.print(app.screen());
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "click":
                        app.click(words[1]);
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "swipe":
                        app.swipe(words[1], "left".equals(words[2]));
                        break;
                    case "back":
                        app.back();
                        break;
                    default:
                        System.out.println("commands: click ID, type ID TEXT, swipe ID left|right, back, quit");
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(app.screen());
        }
    }
}
