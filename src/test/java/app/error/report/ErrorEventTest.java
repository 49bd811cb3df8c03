package app.error.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;

import app.data.records.ErrorEventRecord;
import app.device.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class ErrorEventTest {

    @After
    public void stopSdk() {
        SdkManager.getInstance().release();
    }

    @Test
    public void anEventIsWrittenAsRecordTwentyOnlyWhileTheSdkRuns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ErrorEvent idle = new ErrorEvent(context);
        idle.setName("idle");
        idle.send();

        SdkManager.getInstance().init(context);
        File file = SdkManager.getInstance().getHandler().getFile();
        assertFalse(file.exists());

        ErrorEvent event = new ErrorEvent(context);
        event.setName("load");
        event.setType(3);
        event.setCode(7);
        event.setDuration(120L);
        event.setError(new IllegalStateException("boom"));
        event.send();

        DataInputStream in = new DataInputStream(new FileInputStream(file));
        assertEquals(20, in.readInt());
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        assertEquals(-1, in.read());
        in.close();
        ErrorEventRecord record = ErrorEventRecord.getRootAs(ByteBuffer.wrap(bytes));
        assertEquals("load", record.getName());
        assertEquals(120L, record.getSize());
        assertEquals(3, record.getCount());
        JSONObject extra = new JSONObject(record.getNoteRef());
        assertEquals(7, extra.getInt("c"));
        assertEquals("boom", extra.getString("e"));
    }
}
