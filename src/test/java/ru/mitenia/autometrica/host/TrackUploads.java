/*
 * Builds a track.json body of points spaced one minute apart and posts it zipped to the backend's
 * upload endpoint, with the URL taken from AppTestRunner's shared backend. upload composes the
 * JSON and hands it to send, which zips and posts it. Any I/O error or non-200 reply is rethrown
 * unchecked, so a failed seed stops the calling test.
 */
package ru.mitenia.autometrica.host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import backend.BackendServer;

/**
 * Seeds trips the way the tracking SDK uploads them: a zip holding track.json, posted with the
 * user's DeviceToken.
 */
public final class TrackUploads {

    /**
     * A space before Z and a numeric offset, as in 2024-05-01T10:00:00 +0300.
     */
    private static final DateTimeFormatter SDK_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss Z");

    private TrackUploads() {
    }

    /**
     * A drive north at a steady speed (km/h) with one point a minute; the first brakings points
     * brake hard.
     */
    public static void upload(BackendServer.User user, OffsetDateTime start, int minutes, double km, double speed, int brakings) {
        StringBuilder points = new StringBuilder();
        // The loop runs minutes + 1 times, so point 0 is at the start and the last point is at the
        // end date. For example, with km 10 and minutes 20, point 5 has TotalMeters 2500.0 and
        // Latitude 55.75 + 10 / 111 * 5 / 20, which formats as 55.77252, taking about 111 km per
        // degree of latitude.
        for (int i = 0; i <= minutes; i++) {
            // Locale.US keeps the decimal separator a dot whatever the default locale, as JSON
            // requires.
            points.append(i == 0 ? "" : ",").append(String.format(Locale.US,
                    "{\"Number\":%d,\"TotalMeters\":%.1f,\"Speed\":%.1f,\"Latitude\":%.5f,\"Longitude\":37.62,"
                            + "\"PointDate\":\"%s\",\"Deceleration\":%.1f}",
                    i, km * 1000 * i / minutes, speed, 55.75 + km / 111 * i / minutes,
                    start.plusMinutes(i).format(SDK_DATE), i < brakings ? -5.0 : 0.0));
        }
        // uniqueId is the start instant in epoch milliseconds, so two uploads with the same start
        // carry the same id.
        send(user, String.format(Locale.US, "{\"Track\":{\"uniqueId\":%d,\"StartDate\":\"%s\",\"EndDate\":\"%s\",\"Points\":[%s]}}",
                start.toInstant().toEpochMilli(), start.format(SDK_DATE), start.plusMinutes(minutes).format(SDK_DATE), points));
    }

    /** Posts track.json zipped, as the SDK does. */
    public static void send(BackendServer.User user, String track) {
        try {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            // The zip stream is closed before its bytes are read, because closing writes the end
            // of the archive.
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("track.json"));
                out.write(track.getBytes(StandardCharsets.UTF_8));
            }
            // backend() starts the server if needed and returns the shared instance.
            HttpURLConnection http = (HttpURLConnection) new URL(AppTestRunner.backend().url()
                    + "incoming/upload_compressed_track/v2").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/octet-stream");
            http.setRequestProperty("DeviceToken", user.virtualDeviceToken);
            try (OutputStream body = http.getOutputStream()) {
                body.write(zip.toByteArray());
            }
            // A non-200 status becomes an IOException, which the catch turns into an
            // UncheckedIOException.
            if (http.getResponseCode() != 200) throw new IOException("upload failed: " + http.getResponseCode());
            http.getInputStream().close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
