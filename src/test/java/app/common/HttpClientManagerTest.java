/*
 * Runs HttpClientManager against a local JDK HttpServer that records the path, method, body and
 * the "unsafeToday" header of each request, then answers with the text in reply. Each test posts
 * through the manager's singleton and waits on the main looper for the callback. The tests check
 * that the path joins the base URL and that each post sends its own body and header. They also
 * check that the answer reaches onSuccess on the main looper's thread, and that a refused
 * connection or an empty body reaches onFailure.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpClientManagerTest {

    /**
     * Written on the server's handler thread and read by the test after awaitAnswer returns.
     */
    private HttpServer server;
    private String path, body, method, header;
    /**
     * Tests may replace this before posting; an empty string makes the server send no body.
     */
    private String reply = "{\"code\":200}";
    /**
     * Every callback adds one entry, so its size shows how many answers arrived and whether any
     * came twice.
     */
    private final List<String> heard = new ArrayList<>();
    private Thread callbackThread;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            method = exchange.getRequestMethod();
            header = exchange.getRequestHeaders().getFirst("unsafeToday");
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // For HttpServer a length of 0 means a chunked body of any length, so an empty reply
            // is sent as -1, meaning no body at all.
            exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Dropping the singleton makes getInstance build a fresh manager, whose baseUrl is then
        // pointed at this test's port.
        HttpClientManager.instance = null;
        HttpClientManager.getInstance().baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Clears the manager again so no later test keeps this server's base URL.
        HttpClientManager.instance = null;
    }

    private HttpClientManager.ResponseCallback callback() {
        return new HttpClientManager.ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                // Kept so a test can check which thread delivered the answer.
                callbackThread = Thread.currentThread();
                heard.add("ok:" + response);
            }

            @Override
            public void onFailure(String errorMsg) {
                callbackThread = Thread.currentThread();
                heard.add("fail:" + errorMsg);
            }
        };
    }

    /** Idles the main looper until an answer arrives or the time is up. */
    private void awaitAnswer(long millis) throws InterruptedException {
        // The callbacks reach the test only when the main looper is idled, so the loop idles it
        // every 20 ms until a callback arrives or time runs out.
        long end = System.currentTimeMillis() + millis;
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postJsonObjectJoinsPathAndSendsJsonAnsweringOnMainLooper() throws Exception {
        JSONObject request = new JSONObject();
        request.put("location", "120.16,30.25");
        HttpClientManager.getInstance().postJsonObject("api/bus/nearBus", request, callback());
        awaitAnswer(5000);
        assertEquals("/api/bus/nearBus", path);
        assertEquals("POST", method);
        assertEquals("120.16,30.25", JSONObject.parseObject(body).getString("location"));
        // postJsonObject sends no unsafeToday header, while postJson sends it as "1".
        assertNull(header);
        assertEquals(List.of("ok:{\"code\":200}"), heard);
        assertTrue(callbackThread == Looper.getMainLooper().getThread());
    }

    @Test
    public void postJsonSendsTheBodyVerbatimWithItsHeaders() throws Exception {
        HttpClientManager.getInstance().postJson("api/bus/weather", "{\"cityId\":\"1185\"}", callback());
        awaitAnswer(5000);
        assertEquals("/api/bus/weather", path);
        assertEquals("{\"cityId\":\"1185\"}", body);
        assertEquals("1", header);
        assertEquals(1, heard.size());
    }

    @Test
    public void aFailedConnectionReachesOnFailure() throws Exception {
        // With the server stopped before the call, the connection fails and the error text reaches
        // onFailure.
        server.stop(0);
        HttpClientManager.getInstance().postJson("api/bus/weather", "{}", callback());
        // Waits longer here because the connection failure may take longer to surface than a
        // normal answer.
        awaitAnswer(10000);
        assertEquals(1, heard.size());
        assertTrue(heard.get(0), heard.get(0).startsWith("fail:"));
    }

    @Test
    public void anEmptyBodyReachesOnFailure() throws Exception {
        reply = "";
        HttpClientManager.getInstance().postJsonObject("api/bus/nearBus", new JSONObject(), callback());
        awaitAnswer(5000);
        assertEquals("/api/bus/nearBus", path);
        // A 200 reply without a body counts as a failure with this exact text, not as an empty
        // success.
        assertEquals(List.of("fail:empty response body"), heard);
    }
}
