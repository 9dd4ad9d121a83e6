/*
 * Checks that each statistics type on StatisticInfoScreenFragment shows the same numbers the
 * tracking SDK returns, with the expected captions. Two trips are uploaded for a fresh backend
 * user, whose token and device id go into both the session and the tracking data provider. For
 * each StatisticInfoType the fragment is loaded as root and a period button is clicked. The rating
 * and four tiles read from the screen are then compared with serverFigures, which asks the SDK for
 * the same type and period. Captions from visible tiles and non-empty legends are compared with
 * the type's row in CAPTIONS.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.pelnorix.v2.sdk.TrackingApi;
import com.pelnorix.v2.sdk.server.model.StatisticPeriod;
import com.pelnorix.v2.sdk.server.model.sdk.DrivingDetails;
import com.pelnorix.v2.sdk.server.model.sdk.DrivingTimeDetails;
import com.pelnorix.v2.sdk.server.model.sdk.MileageDetails;
import com.pelnorix.v2.sdk.server.model.sdk.PhoneDetails;
import com.pelnorix.v2.sdk.server.model.sdk.SpeedDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.host.TrackUploads;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.MainAppActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;

@RunWith(AppTestRunner.class)
public class StatisticInfoScreenFragmentTest {

    /**
     * PERIOD_IDS and PERIODS are parallel arrays: the button at index i selects the period at the
     * same index.
     */
    private static final String[] PERIOD_IDS = {"main_stat_radio_alltime", "main_stat_radio_day", "main_stat_radio_week"};
    private static final StatisticPeriod[] PERIODS = {StatisticPeriod.ALL_TIME, StatisticPeriod.DAY, StatisticPeriod.WEEK};
    /**
     * Tile view id names, in the same order as the tile values serverFigures returns after the
     * rating.
     */
    private static final String[] TILES = {"main_stat_info_top_left", "main_stat_info_top_right", "main_stat_info_bottom_left",
            "main_stat_info_bottom_right"};
    /** What each type's screen names its figures, in the mapper's order: the tiles, then the chart's series. */
    private static final String[][] CAPTIONS = {
            {"Резкие торможения на 100 км", "Активные ускорения на 100 км", "Резкие торможения", "Активные ускорения",
                    "Торможения", "Ускорения"},
            {"В среднем за неделю", "В среднем за месяц", "За период", "Ожидается за год", "Пробег"},
            {"С превышением на 100 км", "С превышением более 20 км/ч на 100 км", "Наибольшая скорость", "Средняя скорость",
                    "С превышением", "Более 20 км/ч"},
            {"Телефон за рулём", "Телефон при превышении скорости", "За рулём", "С превышением"},
            {"Ночью", "В среднем за день", "В час пик", "Всего", "Ночью", "В час пик", "Днём"}};

    @Test
    public void eachTypeAndPeriodShowsServerFigures() throws Exception {
        BackendServer.User user = AppTestRunner.backend().createUser("statistics@example.com", "secret");
        // One trip early today and one three days back give the day, week and all-time periods
        // different trips to count.
        TrackUploads.upload(user, OffsetDateTime.now().withHour(0).withMinute(30), 30, 40, 90, 3);
        TrackUploads.upload(user, OffsetDateTime.now().minusDays(3), 60, 50, 70, 1);
        Application app = RuntimeEnvironment.getApplication();
        AppComponent graph = App.get(app).getAppComponent();
        graph.getSessionDataProvider().saveToken(user.authToken);
        graph.getSessionDataProvider().setDeviceId(user.virtualDeviceToken);
        // The device id goes to the tracking provider as well as the session, since both are used
        // when statistics are fetched.
        graph.provideTrackingDP().setDeviceId(user.virtualDeviceToken);
        AppDriver driver = new AppDriver(MainAppActivity.class);

        // Each type once, the periods taking turns: every type and every period is shown.
        for (StatisticInfoType type : StatisticInfoType.values()) {
            ((BaseActivityPresenter) driver.activity()).loadRootFragment(StatisticInfoScreenFragment.open(type), false, false, false, false);
            driver.settle();
            // The ordinal modulo three cycles through the periods; ordinals 0, 1, 2, 3, 4 pick
            // periods 0, 1, 2, 0, 1.
            int period = type.ordinal() % PERIODS.length;
            driver.click(PERIOD_IDS[period]);
            // Order is the rating, then the four tiles, matching serverFigures; a hidden tile
            // reads as -1.
            int[] shown = {number(driver.view("main_stat_rating_count")), tile(driver, TILES[0]), tile(driver, TILES[1]),
                    tile(driver, TILES[2]), tile(driver, TILES[3])};
            // Both arrays are compared as strings under a message naming the type and period, so a
            // failure shows which pair differed.
            assertEquals(type + " " + PERIODS[period], Arrays.toString(serverFigures(type, PERIODS[period])), Arrays.toString(shown));
            List<String> captions = new ArrayList<>();
            for (String tile : TILES) {
                View shownTile = tileView(driver, tile);
                // Only visible tiles add a caption, which is why the PHONE row of CAPTIONS has two
                // tile captions instead of four.
                if (shownTile.getVisibility() == View.VISIBLE) captions.add(text(shownTile.findViewById(R.id.two_line_title)));
            }
            for (String legend : new String[]{"main_stat_legend", "main_stat_legend2", "main_stat_legend3"}) {
                String caption = text(driver.view(legend));
                // Empty legends are skipped, so each type contributes only the series it actually
                // labels.
                if (!caption.isEmpty()) captions.add(caption);
            }
            assertEquals(Arrays.asList(CAPTIONS[type.ordinal()]), captions);
            // The fourth legend shows the fixed date string for every type in the loop.
            assertEquals(app.getString(R.string.main_stat_legend4_date), ((TextView) driver.view("main_stat_legend4")).getText().toString());
        }
    }

    /** Rating, then the four tiles; -1 where the type has no tile. */
    private static int[] serverFigures(StatisticInfoType type, StatisticPeriod period) throws Exception {
        // Expected numbers come from the SDK's own statistics calls for the type and period, not
        // from constants.
        TrackingApi sdk = TrackingApi.getInstance();
        switch (type) {
            case MANEUVER:
                DrivingDetails d = sdk.getDrivingDetailsStatistics(period);
                return new int[]{d.getDrivingRating(), d.getHeavyBrakingFrequencyFor100Km(), d.getActiveAccelerationFrequencyFor100Km(),
                        d.getHeavyBrakingCountForPeriod(), d.getActiveAccelerationCountForPeriod()};
            case MILEAGE:
                MileageDetails m = sdk.getMileageDetailsStatistics(period);
                // The casts to int drop any fraction, so the screen must show these figures as
                // whole numbers for number to parse them.
                return new int[]{m.getMileageRating(), (int) m.getAverageMileageForWeek(), (int) m.getAverageMileageForMonth(),
                        (int) m.getMileageSummary(), (int) m.getExpectedYearMileage()};
            case SPEEDING:
                SpeedDetails s = sdk.getSpeedDetailStatistics(period);
                return new int[]{s.getSpeedRating(), (int) s.getDrivingOverSpeedLimitFor100Km(),
                        (int) s.getDrivingOverSpeedLimitMore20KmFor100Km(), s.getMaximumSpeed(), s.getAverageSpeed()};
            case PHONE:
                PhoneDetails p = sdk.getPhoneDetailStatistics(period);
                // PHONE yields only two tile values; the last two slots match what tile returns
                // for a hidden tile.
                return new int[]{p.getRating(), p.getPhoneUse(), p.getPhoneUseOver20km(), -1, -1};
            // Any type not named above falls to the driving-time statistics.
            default:
                DrivingTimeDetails t = sdk.getDrivingTimeDetailsStatistics(period);
                return new int[]{(int) t.getRatingTimeOfDay(), (int) t.getNightHours(), (int) t.getDailyAverageDrivingTimeMin(),
                        (int) t.getRushHours(), (int) t.getTotalDriveTimeHours()};
        }
    }

    private static View tileView(AppDriver driver, String idName) {
        // The id is resolved from its name at run time, and the view is found in the activity so
        // its visibility and child views can be read.
        return driver.activity().findViewById(driver.activity().getResources()
                .getIdentifier(idName, "id", driver.activity().getPackageName()));
    }

    private static int tile(AppDriver driver, String idName) {
        View tile = tileView(driver, idName);
        // An invisible tile reads as -1, which is what serverFigures returns for a type without
        // that tile.
        return tile.getVisibility() == View.VISIBLE ? number(tile.findViewById(R.id.two_line_subtitle_value)) : -1;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static int number(View text) {
        // parseInt throws NumberFormatException if the text is not a plain whole number, which
        // fails the test.
        return Integer.parseInt(((TextView) text).getText().toString());
    }
}
