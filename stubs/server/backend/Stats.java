// Stand-in backend: statistics, dashboard, weekly progress and awards derived from the stored trips.
package backend;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;
import java.util.stream.Collectors;

final class Stats {
    static final DateTimeFormatter APP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxx");
    static final double WEEKLY_TARGET_KM = 100;
    static final String[] LEVELS = {"DrivingLevel", "SpeedLevel", "MileageLevel", "PhoneLevel", "TimeOfDayScore"};

    static double clamp(double v) {
        return Math.max(0, Math.min(100, v));
    }

    static double ratio(double a, double b) {
        return b <= 0 ? 0 : a / b;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double sum(List<Trip> ts, ToDoubleFunction<Trip> f) {
        return ts.stream().mapToDouble(f).sum();
    }

    static LocalDate day(Trip t) {
        return t.start.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
    }

    /** First day of the interval: Day = today, Week = 7 days, Two weeks = 14 days, else all trips. */
    static LocalDate from(String interval, List<Trip> all) {
        LocalDate today = LocalDate.now();
        switch (interval == null ? "" : interval) {
            case "Day": return today;
            case "Week": return today.minusDays(6);
            case "Two weeks": return today.minusDays(13);
            default: return all.stream().map(Stats::day).min(Comparator.naturalOrder()).orElse(today);
        }
    }

    /** Driving, speed, mileage, phone and time-of-day ratings (0-100; all 0 without trips). */
    static int[] levels(List<Trip> ts, long days) {
        if (ts.isEmpty()) return new int[5];
        double km = sum(ts, t -> t.km), min = sum(ts, t -> t.minutes);
        return new int[]{
                (int) Math.round(clamp(100 - 5 * sum(ts, t -> t.acc + t.dec) / Math.max(km, 1))),
                (int) Math.round(clamp(100 - 50 * ratio(sum(ts, t -> t.midKm + 2 * t.highKm), km))),
                (int) Math.round(clamp(100 - km / days * 30 / 20)),
                100,
                (int) Math.round(clamp(100 - 100 * ratio(sum(ts, t -> t.nightMinutes + t.rushMinutes / 2), min)))};
    }

    /** One of the five detail statistics (Driving, DrivingTime, Speed, Mileage, Phone) over the interval. */
    static Map<String, Object> detail(String kind, List<Trip> all, String interval, boolean app) {
        LocalDate from = from(interval, all);
        List<Trip> ts = all.stream().filter(t -> !day(t).isBefore(from)).collect(Collectors.toList());
        long days = ChronoUnit.DAYS.between(from, LocalDate.now()) + 1;
        int[] lv = levels(ts, days);
        double km = sum(ts, t -> t.km), min = sum(ts, t -> t.minutes);
        double night = sum(ts, t -> t.nightMinutes), rush = sum(ts, t -> t.rushMinutes);
        double mid = sum(ts, t -> t.midKm), high = sum(ts, t -> t.highKm);
        int acc = (int) sum(ts, t -> t.acc), dec = (int) sum(ts, t -> t.dec);
        Map<String, Object> m = new LinkedHashMap<>();
        switch (kind) {
            case "Driving":
                m.put("DrivingRating", lv[0]);
                m.put("ActiveAccelerationCountForPeriod", acc);
                m.put("ActiveAccelerationFrequencyFor100Km", (int) Math.round(100 * ratio(acc, km)));
                m.put("HeavyBrakingCountForPeriod", dec);
                m.put("HeavyBrakingFrequencyFor100Km", (int) Math.round(100 * ratio(dec, km)));
                m.put("ActiveAccelerationDiagram", diagram(from, ts, t -> t.acc, app));
                m.put("HeavyBrakingDiagram", diagram(from, ts, t -> t.dec, app));
                break;
            case "DrivingTime":
                // The app's fields are ints, the SDK's doubles; diagram values are minutes.
                m.put("DailyAverageDrivingTimeMin", time(min / days, app));
                m.put("NightHours", time(night / 60, app));
                m.put("RushHours", time(rush / 60, app));
                m.put("TotalDriveTimeHours", time(min / 60, app));
                m.put("RatingTimeOfDay", lv[4]);
                m.put("NightHoursDiagram", diagram(from, ts, t -> t.nightMinutes, app));
                m.put("RushHoursDiagram", diagram(from, ts, t -> t.rushMinutes, app));
                m.put("DayHoursDiagram", diagram(from, ts, t -> t.minutes - t.nightMinutes - t.rushMinutes, app));
                break;
            case "Speed":
                m.put("SpeedRating", lv[1]);
                m.put("DrivingOverSpeedLimitFor100Km", round(100 * ratio(mid + high, km)));
                m.put("DrivingOverSpeedLimitMore20KmFor100Km", round(100 * ratio(high, km)));
                m.put("MaximumSpeed", (int) Math.round(ts.stream().mapToDouble(t -> t.maxSpeed).max().orElse(0)));
                m.put("AverageSpeed", (int) Math.round(ratio(km, min / 60)));
                m.put("DrivingOverSpeedLimitDiagram", diagram(from, ts, t -> t.midKm + t.highKm, app));
                m.put("DrivingOverSpeedLimitMore20KmDiagram", diagram(from, ts, t -> t.highKm, app));
                break;
            case "Mileage":
                m.put("MileageRating", lv[2]);
                m.put("AverageMileageForWeek", round(km / days * 7));
                m.put("AverageMileageForMonth", round(km / days * 30));
                m.put("MileageSummary", round(km));
                m.put("ExpectedYearMileage", round(km / days * 365));
                m.put("MileageDiagram", diagram(from, ts, t -> t.km, app));
                break;
            default:
                m.put("PhoneRating", lv[3]);
                m.put("UsingPhoneWhileDriving", 0);
                m.put("UsingPhoneWhileDrivingOverSpeedLimit", 0);
                m.put("UsingPhoneWhileDrivingDiagram", diagram(from, ts, t -> 0, app));
                m.put("UsingPhoneWhileDrivingOverSpeedLimitDiagram", diagram(from, ts, t -> 0, app));
        }
        return m;
    }

    private static Object time(double v, boolean app) {
        return app ? (Object) (int) Math.round(v) : (Object) round(v);
    }

    /** One entry per day from the first day of the interval to today. */
    private static List<Map<String, Object>> diagram(LocalDate from, List<Trip> ts, ToDoubleFunction<Trip> f, boolean app) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            LocalDate day = d;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("Date", d.atStartOfDay(ZoneId.systemDefault()).format(app ? APP : Trip.OUT));
            e.put("Value", (int) Math.round(sum(ts.stream().filter(t -> day(t).equals(day)).collect(Collectors.toList()), f)));
            out.add(e);
        }
        return out;
    }

    /** Levels over all trips; Rating is their mean and Discount a tenth of it. */
    static Map<String, Object> dashboard(List<Trip> all) {
        int[] lv = levels(all, ChronoUnit.DAYS.between(from(null, all), LocalDate.now()) + 1);
        int rating = (int) Math.round((lv[0] + lv[1] + lv[2] + lv[3] + lv[4]) / 5.0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Rating", rating);
        m.put("Discount", rating / 10);
        for (int i = 0; i < LEVELS.length; i++) m.put(LEVELS[i], lv[i]);
        return m;
    }

    /** Kilometres of the last 7 days as a share of the weekly target, 0-100. */
    static int weeklyProgress(List<Trip> all) {
        LocalDate from = from("Week", all);
        double km = sum(all.stream().filter(t -> !day(t).isBefore(from)).collect(Collectors.toList()), t -> t.km);
        return (int) Math.round(clamp(100 * km / WEEKLY_TARGET_KM));
    }

    /** Award k is received when the trips of the k-th 30 days from the first trip average a rating of 4 or more. */
    static Map<String, Object> awards(List<Trip> all, String iconBase) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        m.put("AwardList", list);
        m.put("ServerDate", OffsetDateTime.now().format(APP));
        OffsetDateTime first = all.stream().map(t -> t.start).min(Comparator.naturalOrder()).orElse(null);
        if (first == null) return m;
        m.put("StartTrackingDate", first.format(APP));
        for (int k = 1; k <= 8; k++) {
            OffsetDateTime a = first.plusDays(30L * (k - 1)), b = first.plusDays(30L * k);
            List<Trip> in = all.stream().filter(t -> !t.start.isBefore(a) && t.start.isBefore(b)).collect(Collectors.toList());
            boolean got = !in.isEmpty() && sum(in, Trip::rating) / in.size() >= 4;
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("AwardId", k);
            w.put("Name", "Month " + k);
            w.put("Description", "Safe driving in month " + k + " of tracking");
            w.put("Condition", "Average trip rating of 4 or more in days " + (30 * k - 29) + "-" + (30 * k));
            w.put("IconUrl", iconBase + k);
            w.put("ReceivedDate", got ? in.stream().map(t -> t.start).max(Comparator.naturalOrder()).get().format(APP) : null);
            w.put("Received", got);
            list.add(w);
        }
        return m;
    }
}
