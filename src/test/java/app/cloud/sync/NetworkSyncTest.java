package app.cloud.sync;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkSyncTest {

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = "banner=0\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        app.store.sync.CloudConfigStore.files.clear();
        app.store.sync.CloudConfigStore.fileListeners.clear();
        app.store.sync.CloudConfigStore.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort());
        app.store.sync.CloudConfigStore.addFileListener(fileName -> { }, "switch.prop");
    }

    @After
    public void stopServer() {
        app.store.sync.CloudConfigStore.setServerUrl(null);
        app.store.sync.CloudConfigStore.fileListeners.clear();
        app.store.sync.CloudConfigStore.files.clear();
        server.stop(0);
    }

    private void waitForSync() throws Exception {
        CloudConfigSyncer.syncExecutor.submit(() -> { }).get();
    }

    @Test
    public void networkChangeFetchesTheRegisteredConfigFilesAgain() throws Exception {
        new PollingHandler().onReceive(RuntimeEnvironment.getApplication(), new Intent(CloudConfigSyncer.getNetworkAction()));
        waitForSync();

        assertEquals(1, requests.get());
        assertEquals("0", app.store.sync.CloudConfigStore.getCloudValue("switch.prop", "banner", "1"));
    }

    @Test
    public void changedUserTagsFetchTheRegisteredConfigFilesAgain() throws Exception {
        app.stats.UserTagsUpdatedNotifier.INSTANCE.then(null);
        waitForSync();

        assertEquals(1, requests.get());
        assertEquals("0", app.store.sync.CloudConfigStore.getCloudValue("switch.prop", "banner", "1"));
    }

    @Test
    public void otherBroadcastsFetchNothing() throws Exception {
        new PollingHandler().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_SCREEN_ON));
        new PollingHandler().onReceive(RuntimeEnvironment.getApplication(), null);
        waitForSync();

        assertEquals(0, requests.get());
        assertEquals("1", app.store.sync.CloudConfigStore.getCloudValue("switch.prop", "banner", "1"));
    }
}
