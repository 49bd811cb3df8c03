package app.stats;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.MatrixCursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PendingUploaderTest {

    @Test
    public void aConfigFileIsFetchedFromItsUrlAsWrittenAndInstalled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File remote = new File(context.getCacheDir(), "Remote/Ads.prop");
        remote.getParentFile().mkdirs();
        Files.write(remote.toPath(), "k=v".getBytes(StandardCharsets.UTF_8));
        MatrixCursor cursor = new MatrixCursor(new String[]{"f_n", "fs", "d_u", "d_m", "d_s", "m_d", "a", "st"});
        cursor.addRow(new Object[]{"ads_test.prop", 3, remote.toURI().toString(), null, 0, null, null, 0});
        cursor.moveToFirst();
        DownloadInfo info = new DownloadInfo(cursor);

        PendingUploader.upload(Collections.singletonList(info), false);

        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            synchronized (ReportManager.LOCK) {
                if (info.status != 0) break;
            }
            Thread.sleep(20);
        }
        assertEquals(64, info.status);
        assertEquals("k=v", new String(Files.readAllBytes(info.getFile().toPath()), StandardCharsets.UTF_8));
    }
}
