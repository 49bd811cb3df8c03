package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.flatbuffers.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.cloud.sync.ExpiringCacheGate;

/** The device report: a changed user tag is kept and marks the report full, without the download list. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {

    @Test
    public void aNewUserTagIsKeptAndTheDownloadListIsLeftOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("user_tag", 0).edit().putString("tag", "t1").commit();
        PendingDownloadReporter gate = new PendingDownloadReporter(context);

        byte[] bytes = new DeviceReport(context, gate, new ExpiringCacheGate.EventHolder(SyncTrigger.INIT)).buildBytes();

        assertEquals("{\"tag\":\"t1\"}", PrefsStore.getString(context, "flli", ""));
        assertTrue(PrefsStore.getBoolean(context, "vld"));
        Fields table = new Fields(ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN));
        assertEquals(0, table.offset(15));
        assertEquals("{\"tag\":\"t1\"}", table.string(26));
    }

    private static final class Fields extends Table {
        Fields(ByteBuffer bb) {
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        int offset(int field) {
            return __offset(4 + field * 2);
        }

        String string(int field) {
            int o = offset(field);
            return o != 0 ? __string(o + bb_pos) : null;
        }
    }
}
