package app.stats;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.flatbuffers.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import app.cloud.sync.ExpiringCacheGate;

/** The config update request: every held module is listed; a repeated name keeps the last revision. */
@RunWith(RobolectricTestRunner.class)
public class ModuleRecordReportTest {

    @Test
    public void everyModuleIsSentAndARepeatedNameKeepsTheLastRevision() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<ModuleRecord> modules = new ArrayList<>(Arrays.asList(
                new ModuleRecord("ads", 3, "1,2", 0L, 0),
                new ModuleRecord("ads", 5, "", 0L, 0)));
        ModuleRecordReport request = new ModuleRecordReport(context, new PendingDownloadReporter(context),
                new ExpiringCacheGate.EventHolder(SyncTrigger.INIT), modules);

        Fields table = new Fields(ByteBuffer.wrap(request.buildBytes()).order(ByteOrder.LITTLE_ENDIAN));

        assertEquals(Integer.valueOf(5), request.countMap.get("ads"));
        assertEquals(2, table.vectorLength(12));
    }

    private static final class Fields extends Table {
        Fields(ByteBuffer bb) {
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        int vectorLength(int field) {
            int o = __offset(4 + field * 2);
            return o != 0 ? __vector_len(o) : 0;
        }
    }
}
