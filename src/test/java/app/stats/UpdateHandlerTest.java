package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.cloud.sync.SessionCacheStore;

/**
 * The stats sync: at its start it checks the due gates (offline here, so only the downloads gate
 * "dlst" runs); a sync broadcast heard by its receiver runs the gates again 5 s later.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheSync() {
        SessionCacheStore.handler = null;
    }

    @Test
    public void aSyncBroadcastRunsTheDueGatesShortlyAfter() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // Past the first 15 s of the process, so no deferred tick is left behind for later tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        UpdateHandler handler = new UpdateHandler(Looper.getMainLooper(), context);
        SessionCacheStore.handler = handler;
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(0L, PrefsStore.getLong(context, "dlst", 0L));
        assertNotEquals(0L, PrefsStore.getLong(context, "lcod", 0L));

        PrefsStore.putLong(context, "dlst", 0L);
        TaskContinuation receiver = new TaskContinuation(handler);
        Intent sync = new Intent(SessionCacheStore.getSyncAction()).putExtra("ef", SyncTrigger.NETWORK_CHANGED);
        receiver.onReceive(context, sync);
        receiver.onReceive(context, sync);
        assertTrue(handler.hasMessages(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0L, PrefsStore.getLong(context, "dlst", 0L));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(0L, PrefsStore.getLong(context, "dlst", 0L));
    }
}
