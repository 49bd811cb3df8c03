package app.stats;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adid.core.AnalyticsEventQueue;
import app.cloud.sync.SessionCacheStore;
import app.common.util.StoreServer;

/**
 * The analytics of an agreed start: an event recorded after it reaches the analytics server (here
 * the local server, which the analytics setting points at).
 */
@RunWith(RobolectricTestRunner.class)
public class StartSyncTest {
    private StoreServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void startTheServer() throws Exception {
        server = new StoreServer();
        server.server.handle("/events", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.realApp.getSharedPreferences(AnalyticsEventQueue.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(AnalyticsEventQueue.KEY_SERVER_URL, server.server.getUrl() + "events").commit();
    }

    @After
    public void stopTheServer() throws Exception {
        SessionCacheStore.handler = null;
        server.realApp.getSharedPreferences(AnalyticsEventQueue.PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        server.stop();
    }

    @Test
    public void anEventRecordedAfterTheStartIsUploaded() {
        StoreServer.startAgreed();
        Bundle event = new Bundle();
        event.putString("action_s", "C_SY");
        event.putString("flag_s", SyncTrigger.MANUAL_CHECK_APP_UPDATE.toString());

        EventLogger.sendBundle(event, false);
        StoreServer.runFor(() -> bodies.toString().contains("MANUAL_CHECK_APP_UPDATE"));

        assertTrue(bodies.toString(), bodies.toString().contains("\"flag_s\":\"MANUAL_CHECK_APP_UPDATE\""));
    }
}
