// Stand-in backend: one in-memory server for the app REST API, the chat API, the SDK tracking server and the SDK's log upload.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Serves every client from one base URL (their paths do not collide). State lives in memory only.
 * App and chat replies are {"Result": {..,"Code":200}} or {"Error": {"Code","Message"}}; SDK replies use the same
 * wrapper except heartbeats and check-ins.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Set<String> APP_ROOTS = Set.of("Auth", "User", "dict", "profile", "statistic", "support", "Leaderboard");
    private static final Set<String> DETAILS = Set.of("Driving", "DrivingTime", "Speed", "Mileage", "Phone");
    private static final String[] ORIGINS = {"OriginalDriver", "Passanger", "Bus", "Taxi", "Train", "Bicycle", "Motorcycle",
            "Walking", "Running", "Other"};
    private static final List<String> DOCUMENTS = List.of("DriverLicencePhoto", "FirstCtcPhoto", "SecondCtcPhoto");

    /** An account with its three tokens; tests may read and set the fields. */
    public static final class User {
        public String login, password, name, surname, email, phone, region, carModel, vehicleNumber, photoUrl, promo;
        /** BirthDate in the app's date format, e.g. 1990-05-01T00:00:00.000+0300. */
        public String birthDate;
        public Integer carModelId, carYear, experience;
        public boolean shareRanking;
        /** Tracking status: on, off or hold. */
        public String status = "on";
        public final String authToken = newToken(), chatAuthKey = newToken(), virtualDeviceToken = newToken();
        final Map<Long, Trip> trips = new LinkedHashMap<>();
        final List<Map<String, Object>> posts = new ArrayList<>(), messages = new ArrayList<>();
        final Map<String, String> documents = new HashMap<>();
        JsonObject mobileInfo, chatInfo;

        /** The device info last sent to User/setmobileinfo and to the chat's set_mobile_info, as JSON text. */
        public String mobileInfo() {
            return mobileInfo + " " + chatInfo;
        }
    }

    private record Reply(int status, String type, byte[] body, Map<String, String> headers) {
    }

    /** Objects stored by the S3 PUT of the SDK's log upload, by path (bucket/folders/key). */
    public final Map<String, byte[]> s3Objects = new ConcurrentHashMap<>();
    /** Latest heartbeat and real-time check-in body per device token. */
    public final Map<String, JsonObject> heartbeats = new ConcurrentHashMap<>(), checkins = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<User> users = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final JsonObject cars = resource("cars.json"), offices = resource("offices.json");
    private long nextPostId = 1;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the server on the port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Base URL for every client, e.g. "http://127.0.0.1:8080/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    /** Creates an account (tracking status on); its tokens are the returned user's fields. */
    public synchronized User createUser(String login, String password) {
        User u = new User();
        u.login = login;
        u.password = password;
        users.add(u);
        return u;
    }

    public synchronized User user(String login) {
        return find(x -> Objects.equals(x.login, login));
    }

    /** Sets the tracking status ("on", "off" or "hold") sent in the Tracking header and heartbeat flags. */
    public synchronized void setTrackingStatus(String login, String status) {
        user(login).status = status;
    }

    /** Adds a chat post from support to the user's chat. */
    public synchronized void supportPost(String login, String text) {
        post(user(login), "Text", text, "Support");
    }

    /** The user's chat posts, oldest first (PostId, ContentType, Content, Source, Acknowledged, ..). */
    public synchronized List<Map<String, Object>> posts(String login) {
        return new ArrayList<>(user(login).posts);
    }

    public synchronized int tripCount(String login) {
        return user(login).trips.size();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                r = route(ex.getRequestMethod(), ex.getRequestURI().getPath().substring(1), q, ex.getRequestHeaders(), body);
            }
        } catch (RuntimeException e) {
            r = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), new HashMap<>());
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        r.headers().forEach(ex.getResponseHeaders()::set);
        ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body());
        }
    }

    private Reply route(String method, String p, Map<String, String> q, Headers h, byte[] body) {
        if (method.equals("PUT")) return s3Put(p, h, body);
        if (h.containsKey("X-Amz-Target")) return cognito(h.getFirst("X-Amz-Target"), body);
        if (p.startsWith("files/")) {
            byte[] b = files.get(p.substring(6));
            return b == null ? notFound() : new Reply(200, fileTypes.get(p.substring(6)), b, new HashMap<>());
        }
        if (p.startsWith("mobile_app/") || p.startsWith("upload/")) return chat(p, q, h, body);
        if (APP_ROOTS.contains(p.split("/")[0])) return app(p, q, h, body);
        return sdk(p, q, h, body);
    }

    // ---- App REST API ----

    private Reply app(String p, Map<String, String> q, Headers h, byte[] body) {
        switch (p) {
            case "Auth/login": {
                JsonObject in = obj(body);
                User u = user(s(in, "Login"));
                if (u == null || !Objects.equals(u.password, s(in, "Password"))) return err(403, "Wrong login or password");
                return ok(tokens(u));
            }
            case "Auth/registration": {
                JsonObject in = obj(body);
                if (s(in, "Login") == null || user(s(in, "Login")) != null) return err(409, "This login is already registered");
                User u = createUser(s(in, "Login"), s(in, "Password"));
                // The form has one name field: its first word is the first name, the rest the surname.
                String[] names = String.valueOf(s(in, "Name")).trim().split("\\s+", 2);
                u.name = names[0];
                u.surname = names.length > 1 ? names[1] : "";
                u.email = s(in, "Email");
                u.phone = s(in, "Phone");
                u.promo = s(in, "Promo");
                return ok(tokens(u));
            }
            case "User/registrationconfirm":
                return err(404, "Unknown registration token");
            case "Auth/setpromo": {
                String promo = s(obj(body), "Promo");
                User u = find(x -> x.promo != null && x.promo.equalsIgnoreCase(promo));
                return ok(u == null ? m("Code", 404, "Message", "Unknown promo code") : tokens(u));
            }
            case "Auth/resetpassword":
                return ok(m());
        }
        User u = find(x -> x.authToken.equals(h.getFirst("AuthToken")));
        if (u == null) return err(401, "Unknown or expired token");
        Reply r = appUser(u, p.split("/"), q, body);
        r.headers().put("Tracking", u.status);
        return r;
    }

    private Reply appUser(User u, String[] seg, Map<String, String> q, byte[] body) {
        List<Trip> trips = new ArrayList<>(u.trips.values());
        switch (seg[0] + "/" + (seg.length > 1 ? seg[1] : "")) {
            case "dict/ExperienceFromRange":
                return ok(m("MinValue", 0, "MaxValue", 50));
            case "dict/regions":
                return ok(m("Regions", cars.get("Regions")));
            case "dict/carmanufacturers":
                return ok(m("CarManufacturers", cars.get("CarManufacturers")));
            case "dict/carmodels": {
                JsonElement models = cars.getAsJsonObject("CarModels").get(String.valueOf(q.get("manufacturerId")));
                return ok(m("CarModels", models == null ? new JsonArray() : models));
            }
            case "User/SetCar": {
                JsonObject in = obj(body);
                u.carModelId = in.get("CarModelId").getAsInt();
                u.carYear = in.get("CarYear").getAsInt();
                u.carModel = cars.getAsJsonObject("CarModels").entrySet().stream()
                        .flatMap(e -> Stream.of(GSON.fromJson(e.getValue(), JsonObject[].class)))
                        .filter(x -> x.get("Id").getAsInt() == u.carModelId).map(x -> s(x, "Name")).findFirst().orElse(null);
                return ok(tokens(u));
            }
            case "profile/get":
                return ok(profile(u));
            case "User/setmobileinfo":
                u.mobileInfo = obj(body);
                return ok(m());
            case "User/uploadimage":
                u.photoUrl = fileUrl(store(Base64.getMimeDecoder().decode(s(obj(body), "Data")), "image/jpeg"));
                return ok(profile(u));
            case "User/UploadDocumentPhoto":
                u.documents.put(seg[2], store(body, "image/jpeg"));
                return ok(m());
            case "statistic/Main":
                return ok(Stats.dashboard(trips));
            case "statistic/Detail":
                if (seg.length < 3 || !DETAILS.contains(seg[2])) return notFound();
                return ok(Stats.detail(seg[2], trips, seg.length > 3 ? seg[3] : null, true));
            case "statistic/GetWeeklyProgress":
                return ok(m("WeeklyProgress", Stats.weeklyProgress(trips)));
            case "profile/changepassword": {
                JsonObject in = obj(body);
                if (!Objects.equals(u.password, s(in, "OldPassword"))) return err(403, "Wrong current password");
                u.password = s(in, "NewPassword");
                return ok(m());
            }
            case "statistic/MyAwards":
                return ok(Stats.awards(trips, url() + "files/award"));
            case "statistic/myresults":
                return ok(results(u, trips));
            case "profile/setshareranking":
                if (q.containsKey("isShareRanking")) u.shareRanking = Boolean.parseBoolean(q.get("isShareRanking"));
                return ok(m());
            case "dict/getoffices": {
                String guid = offices.get("Guid").getAsString();
                return ok(m("Offices", guid.equals(q.get("guid")) ? null : offices.get("Offices"), "Guid", guid));
            }
            case "support/getmessages":
                return ok(m("Messages", u.messages, "PageCount", 1));
            case "support/sendmessage":
                u.messages.add(m("CreateDate", now(), "SenderIconUrl", u.photoUrl, "Message", s(obj(body), "Message"), "Incoming", false));
                return ok(m());
            case "Leaderboard/GetTopByRating":
                return ok(leaderboard(u, Integer.parseInt(q.getOrDefault("RatingType", "1"))));
        }
        return notFound();
    }

    private static Map<String, Object> tokens(User u) {
        return m("AuthToken", u.authToken, "VirtualDeviceToken", u.virtualDeviceToken, "ChatAuthKey", u.chatAuthKey);
    }

    private static Map<String, Object> profile(User u) {
        return m("FirstName", u.name, "Surname", u.surname, "ProfilePhotoUrl", u.photoUrl, "BirthDate", u.birthDate,
                "Email", u.email, "CarYear", u.carYear, "CarModel", u.carModel, "Phone", u.phone, "Region", u.region,
                "Experience", u.experience, "IsShareRanking", u.shareRanking, "VehicleNumber", u.vehicleNumber);
    }

    private Map<String, Object> results(User u, List<Trip> trips) {
        Map<String, Object> d = Stats.dashboard(trips);
        JsonObject office = offices.getAsJsonArray("Offices").get(0).getAsJsonObject();
        String[] point = s(office, "Point").split(" ");
        JsonArray phones = office.getAsJsonObject("Departments").getAsJsonObject("Клиентский зал").getAsJsonArray("phones");
        List<String> missing = DOCUMENTS.stream().filter(x -> !u.documents.containsKey(x)).collect(Collectors.toList());
        int discount = (int) d.get("Discount");
        return m("ApplicationNumber", users.indexOf(u) + 1, "Rating", d.get("Rating"), "Discount", discount,
                "DiscountEndDate", OffsetDateTime.now().plusYears(1).format(Stats.APP), "UserStatus", u.status,
                "FilesToLoad", missing, "DisplayMessage", missing.isEmpty() ? "All documents are uploaded" : "Please upload your documents",
                "Office", m("Adress", s(office, "Address"), "Phone", phones.size() > 0 ? phones.get(0).getAsString() : null,
                        "Longtitude", point[0], "Latitude", point[1]),
                "CascoPrice", 50000 * (100 - discount) / 100);
    }

    /** List = users sharing their ranking, best first; CurrentUser = the caller with its rank among them. */
    private Map<String, Object> leaderboard(User me, int type) {
        List<User> shown = users.stream().filter(x -> x.shareRanking)
                .sorted(Comparator.comparingDouble((User x) -> -score(x, type))).collect(Collectors.toList());
        List<Map<String, Object>> list = new ArrayList<>();
        for (User x : shown) list.add(entry(x, type, list.size() + 1));
        long above = shown.stream().filter(x -> x != me && score(x, type) > score(me, type)).count();
        return m("CurrentUser", entry(me, type, above + 1), "List", list);
    }

    private static Map<String, Object> entry(User x, int type, double rank) {
        String name = Stream.of(x.name, x.surname).filter(Objects::nonNull).collect(Collectors.joining(" "));
        return m("Name", name, "Rank", rank, "Score", score(x, type), "Distance", distance(x), "PhotoUrl", x.photoUrl);
    }

    /** RatingType 2 ranks by distance, 3-7 by one level (driving, speed, mileage, phone, time of day), others by the rating. */
    private static double score(User x, int type) {
        if (type == 2) return distance(x);
        Map<String, Object> d = Stats.dashboard(new ArrayList<>(x.trips.values()));
        return ((Number) d.get(type >= 3 && type <= 7 ? Stats.LEVELS[type - 3] : "Rating")).doubleValue();
    }

    private static double distance(User x) {
        return Stats.round(Stats.sum(new ArrayList<>(x.trips.values()), t -> t.km));
    }

    // ---- Chat API ----

    private Reply chat(String p, Map<String, String> q, Headers h, byte[] body) {
        User u = find(x -> x.chatAuthKey.equals(h.getFirst("AuthKey")));
        if (u == null) return err(401, "Unknown or expired token");
        switch (p) {
            case "mobile_app/get_next_posts": {
                long after = Long.parseLong(q.getOrDefault("After", "0"));
                int take = Integer.parseInt(q.getOrDefault("Take", "50"));
                return ok(m("Posts", u.posts.stream().filter(x -> (long) x.get("PostId") > after).limit(take).collect(Collectors.toList())));
            }
            case "mobile_app/acknowledge_posts":
                for (JsonElement id : obj(body).getAsJsonArray("PostIds"))
                    for (Map<String, Object> x : u.posts)
                        if ((long) x.get("PostId") == id.getAsLong()) {
                            x.put("Acknowledged", true);
                            x.put("AcknowledgedDt", now());
                        }
                return ok(m());
            case "mobile_app/post_text":
                post(u, "Text", s(obj(body), "Content"), "MobileApp");
                return ok(m());
            case "upload/upload_image":
                return ok(m("ImageToken", store(body, "image/jpeg")));
            case "upload/upload_document":
                return ok(m("DocumentToken", store(body, h.containsKey("Content-Type") ? h.getFirst("Content-Type") : "application/octet-stream")));
            case "mobile_app/post_image":
            case "mobile_app/post_document": {
                boolean image = p.endsWith("image");
                String token = s(obj(body), image ? "ImageToken" : "DocumentToken");
                if (!files.containsKey(token)) return err(404, "Unknown file");
                post(u, image ? "Image" : "Document", fileUrl(token), "MobileApp");
                return ok(m());
            }
            case "mobile_app/set_mobile_info":
                u.chatInfo = obj(body);
                return ok(m());
        }
        return notFound();
    }

    private void post(User u, String type, String content, String source) {
        u.posts.add(m("PostId", nextPostId++, "PostDt", now(), "ContentType", type, "Content", content, "Source", source,
                "Acknowledged", false));
    }

    private String store(byte[] data, String type) {
        String token = newToken();
        files.put(token, data);
        fileTypes.put(token, type);
        return token;
    }

    private String fileUrl(String token) {
        return url() + "files/" + token;
    }

    // ---- SDK tracking server ----

    private Reply sdk(String p, Map<String, String> q, Headers h, byte[] body) {
        String device = h.getFirst("DeviceToken");
        if (p.equals("v1/heartbeat/put")) {
            JsonObject in = obj(body);
            String d = device != null ? device : s(in, "DeviceToken");
            heartbeats.put(String.valueOf(d), in);
            User hu = find(x -> x.virtualDeviceToken.equals(d));
            boolean on = hu != null && "on".equals(hu.status);
            return json(m("enableLogging", on, "enableTracking", on, "enableRealTimeLocation", on));
        }
        if (p.equals("api/realtimelocation/checkin")) {
            checkins.put(String.valueOf(device), obj(body));
            return new Reply(200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8), new HashMap<>());
        }
        User u = find(x -> x.virtualDeviceToken.equals(device));
        if (u == null)
            return Stream.of("incoming/", "track/", "api/v1/").anyMatch(p::startsWith) ? err(401, "Unknown device token") : notFound();
        List<Trip> trips = new ArrayList<>(u.trips.values());
        switch (p) {
            case "incoming/upload_compressed_track/v2": {
                JsonObject track = unzipTrack(body);
                if (track == null) return err(500, "No readable track.json in the upload");
                u.trips.computeIfAbsent(track.has("uniqueId") ? track.get("uniqueId").getAsLong() : 0, k -> new Trip(newToken(), track));
                return ok(m());
            }
            case "track/get_tracks_offset/v1":
            case "track/get_tracks/v1": {
                OffsetDateTime from = Trip.parse(q.get("StartDate")), to = Trip.parse(q.get("EndDate"));
                List<Map<String, Object>> list = trips.stream()
                        .filter(t -> (from == null || !t.start.isBefore(from)) && (to == null || !t.start.isAfter(to)))
                        .sorted(Comparator.comparing((Trip t) -> t.start).reversed()).map(Trip::summary).collect(Collectors.toList());
                boolean offset = p.contains("offset");
                int size = Integer.parseInt(q.getOrDefault(offset ? "Size" : "PageSize", "20"));
                int start = offset ? Integer.parseInt(q.getOrDefault("Offset", "0"))
                        : Math.max(0, Integer.parseInt(q.getOrDefault("PageNumber", "1")) - 1) * size;
                start = Math.min(Math.max(start, 0), list.size());
                return ok(m("Tracks", list.subList(start, Math.min(list.size(), start + Math.max(size, 0)))));
            }
            case "track/get_track/v1": {
                Trip t = trip(u, q.get("TrackToken"));
                return t == null ? err(404, "Track not found") : ok(m("Track", t.details()));
            }
            case "track/change_track_origin/v1": {
                JsonObject in = obj(body);
                Trip t = trip(u, s(in, "TrackToken"));
                if (t == null) return err(404, "Track not found");
                t.origin = s(in, "TrackOriginCode");
                t.originChanged = true;
                return ok(m());
            }
            case "track/get_track_origin_dict/v1":
                return ok(m("TrackOrigins", Stream.of(ORIGINS).map(c -> m("DisplayName", c.replaceAll("(?<=[a-z])(?=[A-Z])", " "),
                        "TrackOriginCode", c, "CanBeSelected", true)).collect(Collectors.toList())));
            case "api/v1/Dashboard":
                return ok(Stats.dashboard(trips));
        }
        if (p.startsWith("api/v1/") && DETAILS.contains(p.substring(7)))
            return ok(Stats.detail(p.substring(7), trips, q.get("interval"), false));
        return notFound();
    }

    private static Trip trip(User u, String token) {
        return u.trips.values().stream().filter(t -> t.token.equals(token)).findFirst().orElse(null);
    }

    /** The "Track" object of track.json inside the zip, or null. */
    private static JsonObject unzipTrack(byte[] zip) {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                if (e.getName().endsWith("track.json"))
                    return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("Track");
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return null;
    }

    // ---- Log upload: S3 PUT and Cognito identity ----

    private Reply s3Put(String p, Headers h, byte[] body) {
        // Unlike Amazon S3, this never checks the request signature, the bucket or a Content-MD5
        // header; every PUT is stored under its path and gets a 200.
        String sha = h.getFirst("X-amz-content-sha256"), enc = h.getFirst("Content-Encoding");
        if ((sha != null && sha.startsWith("STREAMING")) || (enc != null && enc.contains("aws-chunked"))) body = unchunk(body);
        s3Objects.put(p, body);
        Map<String, String> headers = new HashMap<>();
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) md5.append(String.format("%02x", b));
            headers.put("ETag", "\"" + md5 + "\"");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "application/xml", new byte[0], headers);
    }

    /** Decodes an aws-chunked body: "<hex size>;chunk-signature=..\r\n<data>\r\n" up to size 0. */
    private static byte[] unchunk(byte[] b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < b.length; ) {
            int eol = i;
            while (eol + 1 < b.length && !(b[eol] == '\r' && b[eol + 1] == '\n')) eol++;
            // Whatever follows the semicolon is skipped, so chunk signatures are never verified,
            // while S3 rejects a chunk whose signature does not match.
            int size = Integer.parseInt(new String(b, i, eol - i, StandardCharsets.US_ASCII).split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(b, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    /** GetId and GetCredentialsForIdentity (JSON over POST, X-Amz-Target). */
    private Reply cognito(String target, byte[] body) {
        JsonObject in = obj(body);
        // Cognito takes the region from the IdentityPoolId and checks the pool and logins; here no
        // value is checked, and every new id gets the us-east-2 prefix.
        Map<String, Object> r = m("IdentityId", in.has("IdentityId") ? s(in, "IdentityId") : "us-east-2:" + UUID.randomUUID());
        // Only this target adds fields; any other, such as GetOpenIdToken, gets back just the
        // IdentityId, without the token Cognito would add.
        if (target.endsWith("GetCredentialsForIdentity"))
            r.put("Credentials", m("AccessKeyId", "ASIA" + newToken().substring(0, 16).toUpperCase(), "SecretKey", newToken(),
                    "SessionToken", newToken(), "Expiration", Instant.now().getEpochSecond() + 3600));
        return new Reply(200, "application/x-amz-json-1.1", GSON.toJson(r).getBytes(StandardCharsets.UTF_8), new HashMap<>());
    }

    // ---- Helpers ----

    private User find(Predicate<User> p) {
        return users.stream().filter(p).findFirst().orElse(null);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return OffsetDateTime.now().format(Stats.APP);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String s(JsonObject o, String k) {
        return Trip.str(o, k);
    }

    private static JsonObject obj(byte[] body) {
        JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static JsonObject resource(String name) {
        try (InputStreamReader r = new InputStreamReader(BackendServer.class.getResourceAsStream(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Reply json(Object o) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), new HashMap<>());
    }

    /** Success: the payload under "Result" with "Code": 200 unless it carries its own Code. */
    private static Reply ok(Map<String, Object> result) {
        result.putIfAbsent("Code", 200);
        return json(m("Result", result));
    }

    private static Reply err(int code, String message) {
        return json(m("Error", m("Code", code, "Message", message)));
    }

    private static Reply notFound() {
        return new Reply(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8), new HashMap<>());
    }
}
