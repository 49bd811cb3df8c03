package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.callback.ApiCallback;
import app.request.ApiException;
import app.request.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private HttpServer server;
    private final AtomicInteger status = new AtomicInteger(200);
    private final AtomicReference<String> body = new AtomicReference<>();
    private int requestId;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status.get(), answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Object send(AtomicReference<Object> outcome) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://localhost:" + server.getAddress().getPort() + "/api";
        ApiCallback request = new ApiCallback(context, 1, url, (result, data) -> outcome.set(result),
                e -> outcome.set(e)) {
            @Override
            public Map<String, String> getParams() {
                return Collections.singletonMap("q", "a b");
            }
        };
        requestId = NetworkManager.send(request);
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return outcome.get();
    }

    @Test
    public void postsTheFormAndHandsTheJsonAnswerToTheCallback() throws Exception {
        Object result = send(new AtomicReference<>());

        assertEquals("q=a%20b", body.get());
        assertEquals(0, ((ApiResponse) result).data.getInt("code"));
    }

    @Test
    public void anAnsweredRequestIsNoLongerKept() throws Exception {
        send(new AtomicReference<>());

        assertNull(NetworkManager.getCall(requestId));
    }

    @Test
    public void aServerErrorGoesToTheErrorListener() throws Exception {
        status.set(500);

        Object result = send(new AtomicReference<>());

        assertNotNull((ApiException) result);
    }
}
