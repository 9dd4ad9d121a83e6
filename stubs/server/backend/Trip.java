// Stand-in backend: one trip uploaded by the tracking SDK and the values derived from its points.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds one trip from an uploaded JSON track and works out all its figures once, in the
 * constructor. Start and end come from the track dates, then from the first and last point dates,
 * then from the current time. Distance is the largest TotalMeters, or summed haversine segments
 * when no point has a positive TotalMeters. Each point gets a speed band against the fixed 60 km/h
 * limit, and night and rush minutes are counted one minute at a time. summary() and details() only
 * read these results, so phone usage and share type always come out as fixed values and places
 * come out as raw coordinates.
 */
final class Trip {
    /** No map data is uploaded, so every point has the same limit (km/h). */
    static final int SPEED_LIMIT = 60;
    /** Acceleration or deceleration above this counts as an event. */
    static final double EVENT_THRESHOLD = 3.0;
    static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final Pattern DATE = Pattern.compile(
            "(\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d)(?:\\.\\d+)?\\s*(Z|[+-]?\\d\\d:?\\d\\d)?");

    final String token;
    final long uniqueId;
    final OffsetDateTime start, end;
    final List<JsonObject> points = new ArrayList<>();
    final List<String> speedTypes = new ArrayList<>();
    String origin = "OriginalDriver";
    boolean originChanged;
    double km, minutes, midKm, highKm, maxSpeed, nightMinutes, rushMinutes;
    int acc, dec;

    Trip(String token, JsonObject track) {
        this.token = token;
        uniqueId = track.has("uniqueId") ? track.get("uniqueId").getAsLong() : 0;
        JsonArray arr = track.has("Points") ? track.getAsJsonArray("Points") : new JsonArray();
        for (JsonElement e : arr) points.add(e.getAsJsonObject());
        OffsetDateTime s = parse(str(track, "StartDate")), f = parse(str(track, "EndDate"));
        if (s == null) s = points.isEmpty() ? OffsetDateTime.now() : parse(str(points.get(0), "PointDate"));
        if (f == null) f = points.isEmpty() ? s : parse(str(points.get(points.size() - 1), "PointDate"));
        start = s == null ? OffsetDateTime.now() : s;
        end = f == null ? start : f;
        minutes = Math.max(0, Duration.between(start, end).getSeconds() / 60.0);
        double maxMeters = 0;
        for (JsonObject p : points) maxMeters = Math.max(maxMeters, num(p, "TotalMeters"));
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i);
            double speed = num(p, "Speed");
            maxSpeed = Math.max(maxSpeed, speed);
            String type = speed <= SPEED_LIMIT ? "norm" : speed <= SPEED_LIMIT + 20 ? "mid" : "high";
            speedTypes.add(type);
            if (num(p, "Acceleration") > EVENT_THRESHOLD) acc++;
            if (Math.abs(num(p, "Deceleration")) > EVENT_THRESHOLD) dec++;
            if (i == 0) continue;
            JsonObject q = points.get(i - 1);
            double seg = maxMeters > 0 ? Math.max(0, num(p, "TotalMeters") - num(q, "TotalMeters")) / 1000 : haversineKm(q, p);
            if (maxMeters <= 0) km += seg;
            if (type.equals("mid")) midKm += seg;
            if (type.equals("high")) highKm += seg;
        }
        if (maxMeters > 0) km = maxMeters / 1000;
        for (OffsetDateTime t = start; t.isBefore(end); t = t.plusMinutes(1)) {
            int h = t.getHour();
            if (h >= 22 || h < 6) nightMinutes++;
            else if ((h >= 7 && h < 10) || (h >= 17 && h < 20)) rushMinutes++;
        }
    }

    /** Stars, 0-5, as the app reads a trip's rating. */
    double rating() {
        return Stats.clamp(100 - 5 * (acc + dec) / Math.max(km, 1) - 50 * Stats.ratio(midKm + 2 * highKm, km)) / 20;
    }

    Map<String, Object> summary() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TrackToken", token);
        m.put("StartDate", start.format(OUT));
        m.put("EndDate", end.format(OUT));
        m.put("AddressStart", place(points.isEmpty() ? null : points.get(0)));
        m.put("AddressEnd", place(points.isEmpty() ? null : points.get(points.size() - 1)));
        m.put("CityStart", m.get("AddressStart"));
        m.put("CityFinish", m.get("AddressEnd"));
        m.put("AccelerationCount", acc);
        m.put("DecelerationCount", dec);
        m.put("Distance", Stats.round(km));
        m.put("Duration", Stats.round(minutes));
        m.put("Rating", Stats.round(rating()));
        m.put("PhoneUsage", 0.0);
        m.put("TrackOriginCode", origin);
        m.put("OriginChanged", originChanged);
        m.put("MidOverSpeedMileage", Stats.round(midKm));
        m.put("HighOverSpeedMileage", Stats.round(highKm));
        m.put("DrivingTips", acc + dec > 0 && (acc + dec) / Math.max(km, 1) >= Stats.ratio(midKm + highKm, km)
                ? "Accelerate and brake more smoothly" : midKm + highKm > 0 ? "Keep to the speed limit" : "Good trip");
        m.put("ShareType", "None");
        return m;
    }

    Map<String, Object> details() {
        Map<String, Object> m = summary();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            JsonObject p = points.get(i);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("Number", (int) num(p, "Number"));
            o.put("TotalMeters", num(p, "TotalMeters"));
            OffsetDateTime d = parse(str(p, "PointDate"));
            o.put("PointDate", d == null ? null : d.format(OUT));
            if (num(p, "Acceleration") > EVENT_THRESHOLD) {
                o.put("AlertType", "Acceleration");
                o.put("AlertValue", num(p, "Acceleration"));
            } else if (Math.abs(num(p, "Deceleration")) > EVENT_THRESHOLD) {
                o.put("AlertType", "Deceleration");
                o.put("AlertValue", num(p, "Deceleration"));
            }
            o.put("Speed", num(p, "Speed"));
            o.put("SpeedType", speedTypes.get(i));
            o.put("SpeedLimit", SPEED_LIMIT);
            o.put("PhoneUsage", false);
            for (String k : new String[]{"MidSpeed", "Latitude", "Longitude", "Height", "Yaw", "Lateral", "Course"})
                o.put(k, num(p, k));
            out.add(o);
        }
        m.put("Points", out);
        return m;
    }

    /** No geocoder: the place is the coordinates as text. */
    private static String place(JsonObject p) {
        return p == null ? "" : String.format(java.util.Locale.US, "%.5f, %.5f", num(p, "Latitude"), num(p, "Longitude"));
    }

    private static double haversineKm(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(num(a, "Latitude")), la2 = Math.toRadians(num(b, "Latitude"));
        double dLa = la2 - la1, dLo = Math.toRadians(num(b, "Longitude") - num(a, "Longitude"));
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Reads the SDK's "yyyy-MM-dd'T'HH:mm:ss Z" and ISO forms; a '+' lost to URL decoding reads as '+'. */
    static OffsetDateTime parse(String s) {
        Matcher m = s == null ? null : DATE.matcher(s.trim());
        if (m == null || !m.matches()) return null;
        String zone = m.group(2) == null ? "Z" : m.group(2);
        if (!zone.equals("Z")) {
            if (!zone.startsWith("+") && !zone.startsWith("-")) zone = "+" + zone;
            if (zone.indexOf(':') < 0) zone = zone.substring(0, 3) + ":" + zone.substring(3);
        }
        return OffsetDateTime.parse(m.group(1) + zone);
    }
}
