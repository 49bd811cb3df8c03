package app.stats;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adid.core.AnalyticsEventQueue;
import app.adid.helper.RolloutBucket;
import app.cloud.sync.ExpiringCacheGate;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    private HttpServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/events", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        EventLogger.gateState = -1;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void pointAtServer() {
        context.getSharedPreferences(AnalyticsEventQueue.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(AnalyticsEventQueue.KEY_SERVER_URL,
                        "http://127.0.0.1:" + server.getAddress().getPort() + "/events")
                .commit();
    }

    private boolean received(String text) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        while (System.nanoTime() < end) {
            for (String body : bodies) {
                if (body.contains(text)) {
                    return true;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void loggedEventIsUploadedToTheAnalyticsServer() throws Exception {
        pointAtServer();

        EventLogger.logAdCached(new ExpiringCacheGate.EventHolder(SyncTrigger.INIT), 3, 10);

        assertTrue(received("\"action_s\":\"ACR\""));
        assertTrue(received("\"source_s\":\"1\""));
    }

    @Test
    public void gatedEventOfADeviceOutsideTheBucketIsDropped() throws Exception {
        context.getSharedPreferences(RolloutBucket.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt(RolloutBucket.KEY_NUMBER, 50).commit();
        pointAtServer();

        EventLogger.logRetry(new ExpiringCacheGate.EventHolder(SyncTrigger.NETWORK_CHANGED), 1);
        EventLogger.logAdCached(new ExpiringCacheGate.EventHolder(SyncTrigger.NETWORK_CHANGED), 4, 0);
        assertTrue(received("\"count_l\":4"));
        assertFalse(bodies.toString().contains("\"action_s\":\"FR\""));

        context.getSharedPreferences(PrefsStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putInt("laxh5jG", 0).commit();
        EventLogger.gateState = -1;
        EventLogger.logRetry(new ExpiringCacheGate.EventHolder(SyncTrigger.NETWORK_CHANGED), 1);
        assertTrue(received("\"action_s\":\"FR\""));
    }

    @Test
    public void eventsWaitUntilTheServerIsSet() throws Exception {
        EventLogger.logAdCached(new ExpiringCacheGate.EventHolder(SyncTrigger.INIT), 9, 0);
        assertFalse(AnalyticsEventQueue.upload());

        pointAtServer();
        assertTrue(AnalyticsEventQueue.upload());
        assertTrue(received("\"count_l\":9"));
    }

    @Test
    public void eventsWaitWhileTheServerSettingIsNoUrl() throws Exception {
        context.getSharedPreferences(AnalyticsEventQueue.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(AnalyticsEventQueue.KEY_SERVER_URL, "localhost/events").commit();
        EventLogger.logAdCached(new ExpiringCacheGate.EventHolder(SyncTrigger.INIT), 7, 0);
        assertFalse(AnalyticsEventQueue.upload());

        pointAtServer();
        assertTrue(AnalyticsEventQueue.upload());
        assertTrue(received("\"count_l\":7"));
    }
}
