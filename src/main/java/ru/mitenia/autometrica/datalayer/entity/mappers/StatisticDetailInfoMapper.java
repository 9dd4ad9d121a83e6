/*
 * Turns each of five SDK detail responses (driving, mileage, speed, driving time and phone) into
 * one StatisticInfoModel with a fixed layout: a rating, four summary figures, up to three chart
 * series, a subtitle string resource, a type tag and the current time. convertGraph builds each
 * series, parsing dated SDK points into chart Entry objects numbered from 1 and padding them with
 * a zero point on each side. Every method is static and shares one SimpleDateFormat for
 * timestamps.
 */
package ru.mitenia.autometrica.datalayer.entity.mappers;

import com.github.mikephil.charting.data.Entry;
import com.pelnorix.v2.sdk.server.model.sdk.DiagramEntity;
import com.pelnorix.v2.sdk.server.model.sdk.DrivingDetails;
import com.pelnorix.v2.sdk.server.model.sdk.DrivingTimeDetails;
import com.pelnorix.v2.sdk.server.model.sdk.MileageDetails;
import com.pelnorix.v2.sdk.server.model.sdk.PhoneDetails;
import com.pelnorix.v2.sdk.server.model.sdk.SpeedDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo.StatisticInfoType;
import ru.mitenia.autometrica.presentationlayer.models.StatisticInfoModel;

//from sdk to StatisticInfoModel
public class StatisticDetailInfoMapper {

    /**
     * Parses timestamps that end in a numeric offset such as +0300; any string it rejects becomes
     * a null date in parseDate.
     */
    private static SimpleDateFormat fullDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    /**
     * Fills the heavy-braking and acceleration series and leaves the third empty; the model's date
     * is the time of conversion, not the time of the data.
     */
    public static StatisticInfoModel convert(DrivingDetails response) {
        return new StatisticInfoModel(response.getDrivingRating(),
                response.getHeavyBrakingFrequencyFor100Km(),
                response.getActiveAccelerationFrequencyFor100Km(),
                response.getHeavyBrakingCountForPeriod(),
                response.getActiveAccelerationCountForPeriod(),
                convertGraph(response.getHeavyBrakingDiagrams()),
                convertGraph(response.getActiveAccelerationDiagram()),
                Collections.<Entry>emptyList(),
                R.string.main_stat_rating_subtitle_maneuver,
                StatisticInfoType.MANEUVER,
                new Date());
    }

    /**
     * Casting cuts the fractional mileage figures to int, so 12.9 becomes 12; only one series is
     * filled, and the other two are empty lists.
     */
    public static StatisticInfoModel convert(MileageDetails response) {
        return new StatisticInfoModel(response.getMileageRating(),
                (int) response.getAverageMileageForWeek(),
                (int) response.getAverageMileageForMonth(),
                (int) response.getMileageSummary(),
                (int) response.getExpectedYearMileage(),
                convertGraph(response.getMileageDiagram()),
                Collections.<Entry>emptyList(),
                Collections.<Entry>emptyList(),
                R.string.main_stat_rating_subtitle_mileage,
                StatisticInfoType.MILEAGE,
                new Date());
    }

    /**
     * Unlike the driving and mileage versions, the third series here is null rather than empty, so
     * the model can receive either.
     */
    public static StatisticInfoModel convert(SpeedDetails response) {
        return new StatisticInfoModel(response.getSpeedRating(),
                (int) response.getDrivingOverSpeedLimitFor100Km(),
                (int) response.getDrivingOverSpeedLimitMore20KmFor100Km(),
                response.getMaximumSpeed(),
                response.getAverageSpeed(),
                convertGraph(response.getDrivingOverSpeedLimitDiagram()),
                convertGraph(response.getDrivingOverSpeedLimitMore20KmDiagram()),
                null,
                R.string.main_stat_rating_subtitle_speeding,
                StatisticInfoType.SPEEDING,
                new Date());
    }

    /**
     * Every figure, the rating included, is cut to int by casting, and all three series are
     * filled: night, rush and day hours.
     */
    public static StatisticInfoModel convert(DrivingTimeDetails response) {
        return new StatisticInfoModel((int) response.getRatingTimeOfDay(),
                (int) response.getNightHours(),
                (int) response.getDailyAverageDrivingTimeMin(),
                (int) response.getRushHours(),
                (int) response.getTotalDriveTimeHours(),
                convertGraph(response.getNightHoursDiagram()),
                convertGraph(response.getRushHoursDiagram()),
                convertGraph(response.getDayHoursDiagram()),
                R.string.main_stat_rating_subtitle_drivingtime,
                StatisticInfoType.DRIVINGTIME,
                new Date());
    }

    /**
     * Passes null for the fourth and fifth figures and for the third series, so only the rating,
     * two phone-use figures and two series carry data.
     */
    public static StatisticInfoModel convert(PhoneDetails response) {

        return new StatisticInfoModel(response.getRating(),
                response.getPhoneUse(),
                response.getPhoneUseOver20km(),
                null,
                null,
                convertGraph(response.getUsingPhoneWhileDrivingDiagram()),
                convertGraph(response.getUsingPhoneWhileDrivingOverSpeedLimitDiagram()),
                null,
                R.string.main_stat_rating_subtitle_phone,
                StatisticInfoType.PHONE,
                new Date());
    }

    /**
     * Returns null for a null array, and an empty list without padding for an empty array.
     * Example: values 5 and 8 give the points (0,0), (1,5), (2,8) and (3,0).
     */
    private static List<Entry> convertGraph(DiagramEntity[] diagramEntities) {

        if (diagramEntities == null){
            return null;
        }
        // Capacity of length + 2 leaves room for the two padding points.
        ArrayList<Entry> entries = new ArrayList<>(diagramEntities.length + 2);

        for (int i = 0; i < diagramEntities.length; i++) {

            DiagramEntity modelEntity = diagramEntities[i];
            // An unparsable date is kept as null data on the entry; the point is not skipped.
            Date date = parseDate(modelEntity.getDate());

            //start on 1
            int index = i + 1;
            entries.add(new Entry(index, modelEntity.getValue(), date));
        }
        //drawing starts with offset of one unit
        if (!entries.isEmpty()) {
            // Inserting at index 0 moves the real points in the list but not along x, since their
            // x values already start at 1.
            entries.add(0, new Entry(0F, 0F));

            // Read after the front insert, so this is the last real point; the closing zero sits
            // one unit to its right.
            final Entry lastEntry = entries.get(entries.size() - 1);
            entries.add(new Entry(lastEntry.getX() + 1F, 0F));
        }

        return entries;
    }

    /**
     * Turns a ParseException into null, so one bad timestamp does not stop the whole series.
     */
    private static Date parseDate(String data) {
        try {
            return fullDate.parse(data);
        } catch (ParseException e) {
            return null;
        }
    }
}
