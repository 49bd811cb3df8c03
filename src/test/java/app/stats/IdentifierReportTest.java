package app.stats;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.MatrixCursor;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Collections;

/** The signed-in report lists the config files on the device, each with the MD5 its download named. */
@RunWith(RobolectricTestRunner.class)
public class IdentifierReportTest {

    @Test
    public void eachKeptConfigFileIsListedWithItsDownloadsMd5() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (StatsStore.dbHelper == null) {
            StatsStore.init();
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"f_n", "fs", "d_u", "d_m", "d_s", "m_d", "a", "st"});
        cursor.addRow(new Object[]{"a.prop", 1, "http://127.0.0.1/a.prop", "md5a", 0, null, null, 64});
        cursor.moveToFirst();
        StatsStore.saveDownloads(Collections.singletonList(new DownloadInfo(cursor)));
        new File(AppFileStore.getDownloadDir(context), "a.prop").createNewFile();
        new File(AppFileStore.getDownloadDir(context), "b.prop").createNewFile();

        FlatBufferBuilder builder = new FlatBufferBuilder();
        builder.finish(IdentifierReport.buildCacheItems(builder));
        ByteBuffer bb = builder.dataBuffer();
        int vector = bb.position() + bb.getInt(bb.position());

        assertEquals(2, bb.getInt(vector));
        assertEquals("a.prop", new Item(bb, vector, 0).string(0));
        assertEquals("md5a", new Item(bb, vector, 0).string(1));
        assertEquals("b.prop", new Item(bb, vector, 1).string(0));
        assertEquals("", new Item(bb, vector, 1).string(1));
    }

    /** A (name, md5) table of the vector. */
    private static final class Item extends Table {
        Item(ByteBuffer bb, int vector, int i) {
            int at = vector + 4 + i * 4;
            __reset(at + bb.getInt(at), bb);
        }

        String string(int field) {
            int o = __offset(4 + field * 2);
            return o != 0 ? __string(o + bb_pos) : null;
        }
    }
}
