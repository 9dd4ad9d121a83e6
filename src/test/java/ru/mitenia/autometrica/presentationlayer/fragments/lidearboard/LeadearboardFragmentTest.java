/*
 * Checks that each page of the leaderboard pager lists the same ranking the backend returns for
 * that rating type, including the pinned row for the logged-in user. Three users with different
 * uploaded tracks are created so that each ranking has at least three rows, and only Ivan is put
 * into the session. For each page the test reads every row's rank, name and score as text, checks
 * the colour icon of each row, and then queries the backend directly over HTTP for the same page.
 * Both sides are reduced to one "rank name score" string per row so that screen text and JSON can
 * be compared as lists.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.lidearboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.host.TrackUploads;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.models.RatingUserColorModel;

@RunWith(AppTestRunner.class)
public class LeadearboardFragmentTest {

    @Test
    public void eachRatingTypePageShowsServerRankingWithCurrentUser() throws Exception {
        // The users differ in distance and braking count so their order can differ between rating
        // types; the returned user is the one logged in.
        BackendServer.User me = ranked("Ivan", 20, 4);
        ranked("Anna", 40, 40);
        ranked("Boris", 10, 0);
        SessionDP session = App.get(RuntimeEnvironment.getApplication()).getAppComponent().getSessionDataProvider();
        session.saveToken(me.authToken);
        session.setChatId(me.chatAuthKey);
        AppDriver driver = new AppDriver(MainAppActivity.class);
        ((BaseActivityPresenter) driver.activity()).loadRootFragment(LeadearboardFragment.open(), false, false, false, false);
        driver.settle();
        // The pager is a RecyclerView, so each page's view is taken from its layout manager by
        // position after swiping.
        RecyclerView pager = (RecyclerView) driver.view("leaderboard_pager");

        String[] titles = {"Рейтинг", "Пробег"};
        for (int page = 0; page < titles.length; page++) {
            // Page 0 is shown on load; each later page is reached by one swipe before its title is
            // checked.
            if (page > 0) driver.swipe("leaderboard_pager", true);
            assertEquals(titles[page], ((Toolbar) driver.view("toolbar")).getTitle().toString());
            View shown = pager.getLayoutManager().findViewByPosition(page);
            List<String> rows = new ArrayList<>();
            ViewGroup list = shown.findViewById(R.id.leaderboard_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(row(list.getChildAt(i)));
                // Colours cycle through the four, starting from the second.
                ImageView scoring = list.getChildAt(i).findViewById(R.id.rating_user_view_scoring_image);
                // Row i uses colour (i + 1) % 4, so rows 0, 1, 2 and 3 take colours 1, 2, 3 and 0,
                // and the cycle then repeats.
                assertEquals(RatingUserColorModel.values()[(i + 1) % 4].scoring, shadowOf(scoring.getDrawable()).getCreatedFromResId());
            }
            // Server rating types count from 1, so page 0 asks for type 1 and page 1 for type 2.
            JsonObject server = serverRanking(me, page + 1);
            List<String> expected = new ArrayList<>();
            for (JsonElement user : server.getAsJsonArray("List")) expected.add(row(user.getAsJsonObject()));
            // All three created users are expected on every page, which keeps the list comparison
            // from passing on a short list.
            assertTrue(rows.size() >= 3);
            assertEquals(expected, rows);
            // The CurrentUser object from the server must match the pinned row for the logged-in
            // user, which sits outside the list.
            assertEquals(row(server.getAsJsonObject("CurrentUser")), row(shown.findViewById(R.id.rating_user_view)));
        }
    }

    private static BackendServer.User ranked(String name, double km, int brakings) {
        BackendServer.User user = AppTestRunner.backend().createUser(name.toLowerCase() + "@leaderboard.example.com", "secret");
        user.name = name;
        // shareRanking set to true is what lets the user appear in other users' rankings. Each
        // login is built from the lowercased name, so the three users do not clash.
        user.shareRanking = true;
        TrackUploads.upload(user, OffsetDateTime.now().minusDays(1).withHour(12), 30, km, 50, brakings);
        return user;
    }

    /** Rank, name and score as a row shows them. */
    private static String row(View row) {
        return text(row, R.id.rating_user_view_rating) + " " + text(row, R.id.rating_user_view_name) + " "
                + text(row, R.id.rating_user_view_scoring);
    }

    private static String row(JsonObject user) {
        // "##" rounds to a whole number using the default half-even mode without limiting the
        // digit count, so a score of 87.6 becomes "88", 72.5 becomes "72" and a rank of 123.0
        // becomes "123", matching the whole numbers the rows show.
        DecimalFormat whole = new DecimalFormat("##");
        return whole.format(user.get("Rank").getAsDouble()) + " " + user.get("Name").getAsString() + " "
                + whole.format(user.get("Score").getAsDouble());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends a GET to the backend's leaderboard endpoint with the user's token in the AuthToken
     * header and returns the "Result" object. A non-success status makes getInputStream throw,
     * which fails the test.
     */
    private static JsonObject serverRanking(BackendServer.User user, int ratingType) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(AppTestRunner.backend().url()
                + "Leaderboard/GetTopByRating?RatingType=" + ratingType).openConnection();
        http.setRequestProperty("AuthToken", user.authToken);
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("Result");
        }
    }
}
