package app.store.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.store.sync.prefs.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigSyncTest {

    private HttpServer server;
    private volatile int status = 200;
    private volatile String body = "";

    static class CountingConfig extends RemoteConfig {
        int updates;

        CountingConfig(String fileName) {
            super(RuntimeEnvironment.getApplication(), fileName, null, false);
        }

        @Override
        public void onConfigUpdated() {
            updates++;
        }
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        CloudConfigStore.files.clear();
        CloudConfigStore.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        CloudConfigStore.setServerUrl(null);
        CloudConfigStore.files.clear();
        server.stop(0);
    }

    @Test
    public void configFetchedFromTheServerIsReadAndItsOwnerToldOnTheMainThread() {
        CountingConfig config = new CountingConfig("ads.prop");
        assertEquals(7, config.getInt("interval", 7));

        body = "interval=30\nrate=0.5\n";
        assertTrue(CloudConfigStore.sync("ads.prop"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(30, config.getInt("interval", 7));
        assertEquals(0.5f, config.getFloat("rate", 0.1f), 0f);
        assertEquals(1, config.updates);
    }

    @Test
    public void failedFetchKeepsTheValuesHeldBefore() {
        CountingConfig config = new CountingConfig("ads.prop");
        body = "interval=30\n";
        assertTrue(CloudConfigStore.sync("ads.prop"));

        status = 500;
        body = "interval=99\n";
        assertFalse(CloudConfigStore.sync("ads.prop"));
        assertEquals(30, config.getInt("interval", 7));
    }

    @Test
    public void valueThatIsNoNumberReadsAsTheDefault() {
        CountingConfig config = new CountingConfig("ads.prop");
        body = "interval=soon\n";
        assertTrue(CloudConfigStore.sync("ads.prop"));
        assertEquals(7, config.getInt("interval", 7));
        assertEquals(7L, config.getLong("interval", 7L));
    }
}
