package app.torbezo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.stats.AppFileStore;

@RunWith(RobolectricTestRunner.class)
public class TorbeZoLoaderTest {

    private static void writeConfig(String text) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = AppFileStore.getFile(context, "magic_fusion.json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void loadsTheFusionCategoryFromTheConfigFile() throws Exception {
        writeConfig("{\"id\":\"fusion\",\"data\":[{\"id\":\"1\",\"title\":\"Star\",\"icon\":\"a.png\"},"
                + "\"not an entry\",{\"id\":\"2\",\"title\":\"Moon\",\"icon\":\"b.png\"}]}");

        TorbeZoLoader loader = new TorbeZoLoader();
        loader.load();

        TorbeZoCategory category = loader.getCategory();
        assertEquals("fusion", category.getId());
        assertEquals(2, category.getData().size());
        assertEquals("Moon", category.getData().get(1).getName());
    }

    @Test
    public void aCategoryWithoutIdIsNone() throws Exception {
        writeConfig("{\"data\":[{\"id\":\"1\",\"title\":\"Star\"}]}");

        TorbeZoLoader loader = new TorbeZoLoader();
        loader.load();

        assertNull(loader.getCategory());
    }
}
