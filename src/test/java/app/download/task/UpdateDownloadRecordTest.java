package app.download.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.store.ProfileView;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadRecordTest {

    @Test
    public void anOfferBecomesARecordWithUnixLineBreaks() throws Exception {
        JSONObject json = new JSONObject()
                .put("title", "Camera").put("icon_url", "http://h/i.png").put("description", "a\r\nb")
                .put("kind", "x\r\ny\r\nz").put("type", 2).put("pid", "p1").put("url", "http://h/a.apk");
        UpdateDownloadRecord record = new UpdateDownloadRecord(new ProfileView(json));

        assertEquals("Camera", record.name);
        assertEquals("http://h/i.png", record.icon);
        assertEquals("a\nb", record.description);
        assertEquals("x\ny\nz", record.detail);
        assertEquals(2, record.type);
        assertEquals("p1", record.pid);
        UpdateDownloadRecord copy = record.copy();
        assertNotSame(record, copy);
        assertEquals(record.createdAt, copy.createdAt);
        assertEquals("http://h/a.apk", copy.email);
    }
}
