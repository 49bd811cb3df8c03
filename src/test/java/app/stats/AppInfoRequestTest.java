package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.google.flatbuffers.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.adid.helper.AppIdUtil;
import okhttp3.Request;
import okio.Buffer;

/** The app-check request of the config sync: one frame of type 7 with the device and app table. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoRequestTest {

    @Test
    public void postsItsTableAsOneFrameUnderItsName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppInfoRequest request = new AppInfoRequest(context, new PendingDownloadReporter(context));
        Request.Builder builder = new Request.Builder().url(request.getRequestUrl());
        request.configRequestBuilder(builder);
        Request sent = builder.build();

        assertEquals("POST", sent.method());
        assertTrue(sent.url().encodedPath().endsWith("/AC"));
        Buffer body = new Buffer();
        sent.body().writeTo(body);
        ByteBuffer frame = ByteBuffer.wrap(body.readByteArray());
        assertEquals(7, frame.getShort());
        Fields table = new Fields(frame.slice().order(ByteOrder.LITTLE_ENDIAN));
        assertEquals(AppIdUtil.getAppId(context), table.string(4));
        assertEquals(Build.VERSION.SDK_INT, table.integer(12));
        assertEquals(Build.MODEL, table.string(18));
    }

    private static final class Fields extends Table {
        Fields(ByteBuffer bb) {
            __reset(bb.getInt(bb.position()) + bb.position(), bb);
        }

        String string(int field) {
            int o = __offset(4 + field * 2);
            return o != 0 ? __string(o + bb_pos) : null;
        }

        int integer(int field) {
            int o = __offset(4 + field * 2);
            return o != 0 ? bb.getInt(o + bb_pos) : 0;
        }
    }
}
