package app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.MatrixCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Properties;

/** The config file saver: the values replace the kept file, which the config then answers from. */
@RunWith(RobolectricTestRunner.class)
public class CacheSaverTest {

    @Test
    public void savedValuesReplaceTheKeptFileAndAreRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MatrixCursor cursor = new MatrixCursor(new String[]{"f_n", "fs", "d_u", "d_m", "d_s", "m_d", "a", "st"});
        cursor.addRow(new Object[]{"s16_saved.prop", 1, "", "m", 0, null, null, 0});
        cursor.moveToFirst();
        PendingEventFile update = new PendingEventFile(new DownloadInfo(cursor));
        update.properties = new Properties();
        update.properties.setProperty("k", "v2");

        new CacheSaver(update).run();

        assertEquals(64, update.info.status);
        assertEquals(update.info.getFile().getAbsolutePath(), update.info.fileFullName);
        assertTrue(!update.file.exists());
        assertEquals("v2", CloudConfig.lookupProperty("s16_saved.prop", "k", "0"));
    }
}
