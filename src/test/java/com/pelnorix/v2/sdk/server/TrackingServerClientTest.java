/*
 * Runs the SDK's RestApi against an in-process JDK HttpServer whose replies are keyed by path and
 * query, then maps the wrapped JSON through ResponseAdapter into SDK models. Each test registers
 * replies before calling the client, and the server records the DeviceToken header per path so the
 * test can check which token was sent. The autometrica.server property is pointed at the local
 * server before each test and restored afterward.
 */
package com.pelnorix.v2.sdk.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pelnorix.v2.sdk.server.model.adapters.ResponseAdapter;
import com.pelnorix.v2.sdk.server.model.sdk.DashboardInfo;
import com.pelnorix.v2.sdk.server.model.sdk.TrackDetails;
import com.pelnorix.v2.sdk.server.model.sdk.TrackPoint;
import com.pelnorix.v2.sdk.server.rest.RestApi;
import com.pelnorix.v2.sdk.server.rest.TrackingApiException;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The SDK's server client against a local server named by autometrica.server: wrapped JSON in,
 * SDK models out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TrackingServerClientTest {

    private HttpServer server;
    private final Map<String, String> replies = new HashMap<>();
    private final Map<String, String> deviceTokens = new HashMap<>();
    /**
     * The property's value before the tests change it, read once per test instance so stopServer
     * can restore it, or clear it when it was unset.
     */
    private final String backend = System.getProperty("autometrica.server");

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A request with no query string yields "?null" here, which is why the dashboard reply
            // is registered under that key.
            String path = exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery();
            deviceTokens.put(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("DeviceToken"));
            byte[] body = replies.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            // An unregistered key gives an empty body, answered as 404 with length -1, meaning no
            // body; otherwise the status is 200 with the exact byte count.
            exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Sets the base URL the client reads, with a trailing slash after the chosen port.
        System.setProperty("autometrica.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        if (backend == null) System.clearProperty("autometrica.server");
        else System.setProperty("autometrica.server", backend);
        server.stop(0);
    }

    @Test
    public void trackDetailsBecomeSdkTrackWithPoints() throws IOException {
        replies.put("/track/get_track/v1?TrackToken=t-1", "{\"Result\":{\"Code\":200,\"Track\":{"
                + "\"TrackToken\":\"t-1\",\"StartDate\":\"2024-05-01T10:00:00+0300\",\"Distance\":12.5,"
                + "\"Duration\":20.0,\"Rating\":87.0,\"AccelerationCount\":2,\"TrackOriginCode\":\"OriginalDriver\","
                + "\"Points\":[{\"Number\":0,\"TotalMeters\":0,\"Speed\":61.2,\"SpeedType\":\"mid\","
                + "\"SpeedLimit\":60,\"MidSpeed\":58.0,\"Latitude\":55.75,\"Longitude\":37.62,"
                + "\"AlertType\":\"Acceleration\",\"AlertValue\":3.5}]}},\"Error\":null}");

        TrackDetails details = ResponseAdapter.INSTANCE.toTrackDetails(
                new RestApi(RuntimeEnvironment.getApplication()).getTrackDetails("device-1", "t-1", "en"));

        // The device id passed to getTrackDetails is expected to arrive as the DeviceToken header.
        assertEquals("device-1", deviceTokens.get("/track/get_track/v1"));
        assertEquals("t-1", details.getTrackId());
        assertEquals(12.5, details.getDistance(), 0);
        assertEquals(2, details.getAccelerationCount());
        assertEquals("OriginalDriver", details.getOriginalCode());
        TrackPoint point = details.getPoints()[0];
        assertEquals("mid", point.getSpeedType());
        assertEquals(60, point.getSpeedLimit());
        // getMiDSpeed carries the point's MidSpeed key, 58.0 in the reply above.
        assertEquals(58.0, point.getMiDSpeed(), 0);
        assertEquals("Acceleration", point.getAlertType());
    }

    @Test
    public void dashboardKeysAndServerErrors() throws IOException {
        replies.put("/api/v1/Dashboard?null", "{\"Result\":{\"Code\":200,\"Rating\":81,\"Discount\":7,"
                + "\"DrivingLevel\":3,\"SpeedLevel\":4,\"MileageLevel\":5,\"PhoneLevel\":6,\"TimeOfDayScore\":70}}");
        RestApi api = new RestApi(RuntimeEnvironment.getApplication());

        DashboardInfo dashboard = ResponseAdapter.INSTANCE.toDashboardInfo(api.getDashboardInfo("device-1"));
        assertEquals(new DashboardInfo(81, 7, 3, 4, 5, 6, 70), dashboard);

        // getQuery returns the decoded query, so the space in the interval matches this key as
        // written.
        replies.put("/api/v1/Driving?interval=Two weeks", "{\"Error\":{\"Code\":401,\"Message\":\"bad token\"}}");
        try {
            api.getDrivingDetails("device-1", "Two weeks");
            fail();
        } catch (Exception e) {
            // The cast makes any other exception type fail the test with a ClassCastException; 401
            // is the Code inside the Error object, while the HTTP status of this reply is 200.
            assertEquals(401, ((TrackingApiException) e).getHttpCode());
            // The message is built from the Error's Message with a "message: " prefix.
            assertEquals("message: bad token", e.getMessage());
        }
    }
}
