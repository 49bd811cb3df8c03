package app.stats;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import app.cloud.sync.ExpiringCacheGate;
import app.http.NetworkRequest;
import app.http.Result;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The stored-files report of the config sync (StoreChecker's "BFU" request): the server's answer
 * lists config files to download, which are kept as pending downloads, with the report's next
 * interval. (The request itself is not sent here: the HTTP layer's user-agent header name is a
 * hidden string, so the answer is handed to the request's parse step.)
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCheckerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Head 0, then a table: version 5 (minutes), count 3, one file (name, url, md5). */
    private static byte[] answer() {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int name = b.createString("c.prop");
        int url = b.createString("http://127.0.0.1/c.prop");
        int md5 = b.createString("md5c");
        b.startTable(9);
        b.addOffset(0, name, 0);
        b.addOffset(2, url, 0);
        b.addOffset(3, md5, 0);
        int file = b.endTable();
        b.startVector(4, 1, 4);
        b.addOffset(file);
        int items = b.endVector();
        b.startTable(7);
        b.addShort(2, (short) 5, 0);
        b.addOffset(3, items, 0);
        b.addInt(4, 3, 0);
        b.finish(b.endTable());
        byte[] table = b.sizedByteArray();
        return ByteBuffer.allocate(2 + table.length).putShort((short) 0).put(table).array();
    }

    @Test
    public void listedFilesBecomePendingDownloads() throws Exception {
        if (StatsStore.dbHelper == null) {
            StatsStore.init();
        }
        ExpiringCacheGate.EventHolder holder = new ExpiringCacheGate.EventHolder(SyncTrigger.INIT);
        StoreChecker gate = new StoreChecker(context);
        IdentifierReport report = new IdentifierReport(context, gate, holder);
        Response response = new Response.Builder()
                .request(new Request.Builder().url(report.getRequestUrl()).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/octet-stream"), answer()))
                .build();
        Result<Integer> result = new NetworkRequest<>(context, report, new BatchReportTask(context, holder))
                .parseResponse(null, response);

        assertEquals(Integer.valueOf(1), result.data);
        DownloadInfo pending = null;
        for (DownloadInfo info : SyncedConfigStore.getPendingDownloads()) {
            if ("c.prop".equals(info.fileName)) {
                pending = info;
            }
        }
        assertEquals("http://127.0.0.1/c.prop", pending.downloadUrl);
        assertEquals("md5c", pending.downloadMd5);
        assertEquals(5 * 60000L, gate.getExpiryMillis());
        assertEquals(3, PrefsStore.getInt(context, "bfdc"));
    }
}
