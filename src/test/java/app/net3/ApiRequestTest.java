package app.net3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void withoutANetworkNothingIsSentAndTheCallerIsToldOnTheMainThread() throws Exception {
        String url = "http://localhost:" + server.getAddress().getPort() + "/api";
        AtomicInteger failCode = new AtomicInteger();
        AtomicReference<Thread> thread = new AtomicReference<>();

        ApiRequest.query(url, json -> json.put("page", 1), data -> data, new ApiRequest.Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFail(int code, String msg) {
                failCode.set(code);
                thread.set(Thread.currentThread());
            }
        });
        for (int i = 0; i < 500 && thread.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(-992, failCode.get());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        assertEquals(0, hits.get());
    }

    @Test
    public void aPostWithoutABodyIsSentAndAnswered() {
        String url = "http://localhost:" + server.getAddress().getPort() + "/api";

        NetHelper.HttpResult result = NetHelper.getInstance().execute(url, null, 0);

        assertEquals(200, result.code);
        assertEquals(1, hits.get());
    }
}
