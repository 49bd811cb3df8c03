package app.config.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.store.AssetHelper;
import app.stats.AppFileStore;
import app.stats.CloudConfig;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFlagsTest {

    @Test
    public void flagsKeepTheirDefaultsUntilTheConfigSendsValues() {
        assertFalse(RemoteConfigFlags.isSplashEnabled());
        assertEquals(3000, RemoteConfigFlags.getRequestTimeoutMillis());

        Map<String, String> values = new HashMap<>();
        values.put("eaViyux", "1");
        values.put("qa8Pcjd", "8000");
        values.put("SGbSLUq", "42");
        CloudConfig.putStrings(values);

        assertTrue(RemoteConfigFlags.isSplashEnabled());
        // Out of range: the built-in value, not the bound.
        assertEquals(3000, RemoteConfigFlags.getRequestTimeoutMillis());
        assertEquals(42, RemoteConfigFlags.getBoundedConcurrency());
    }

    @Test
    public void configFileIsReadFromTheDownloadedCopyPastItsByteOrderMark() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = AppFileStore.getFile(context, "splash.prop");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF});
            out.write("delay=1500\nname=\u4e2d\n".getBytes(StandardCharsets.UTF_8));
        }

        assertEquals(1500, AssetHelper.getInt("splash.prop", "delay", 0));
        assertEquals("\u4e2d", AssetHelper.getString("splash.prop", "name", ""));
        assertEquals(7, AssetHelper.getInt("splash.prop", "missing", 7));
        // Not a ".prop" file: never looked up.
        assertEquals(9, AssetHelper.getInt("splash.txt", "delay", 9));
    }
}
