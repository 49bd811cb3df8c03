package stats;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import app.cloud.sync.ExpiringCacheGate;
import app.stats.SyncedConfigStore;
import app.stats.ExperimentManager;
import app.stats.PrefsStore;
import app.stats.StatsStore;
import app.stats.SyncTrigger;

/** The "AU" answer of the config sync: its interval and updated values are kept; an error keeps nothing. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUpdateParserTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Type, interval 5 minutes, ad count 2, one module "m" (revision 3) updating k=v. */
    private static ByteBuffer answer(int type) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int key = b.createString("k");
        int value = b.createString("v");
        b.startTable(3);
        b.addOffset(0, key, 0);
        b.addOffset(1, value, 0);
        int entry = b.endTable();
        int entries = b.createVectorOfTables(new int[]{entry});
        int name = b.createString("m");
        b.startTable(6);
        b.addOffset(0, name, 0);
        b.addInt(2, 3, 0);
        b.addOffset(4, entries, 0);
        int module = b.endTable();
        int modules = b.createVectorOfTables(new int[]{module});
        b.startTable(7);
        b.addShort(1, (short) type, 0);
        b.addShort(2, (short) 5, 0);
        b.addInt(3, 2, 0);
        b.addOffset(4, modules, 0);
        b.finish(b.endTable());
        return ByteBuffer.wrap(b.sizedByteArray());
    }

    @Test
    public void answerKeepsIntervalAndValues() {
        // The stored experiments are one set for the whole JVM: start from none, as a new process does.
        ExperimentManager.getExperiments$ssplib_1_6_6_glide4xRelease().clear();
        if (StatsStore.dbHelper == null) {
            StatsStore.init();
        }
        ConfigUpdateParser parser = new ConfigUpdateParser(context, new ExpiringCacheGate.EventHolder(SyncTrigger.INIT));
        assertEquals(Boolean.FALSE, parser.parseResponse(answer(1)));
        assertEquals(600000L, new AclCountGate(context).getExpiryMillis());

        assertEquals(Boolean.TRUE, parser.parseResponse(answer(0)));
        assertEquals(5 * 60000L, new AclCountGate(context).getExpiryMillis());
        assertEquals(2, PrefsStore.getInt(context, "adc"));
        assertEquals("v", SyncedConfigStore.lookup("k"));
    }
}
