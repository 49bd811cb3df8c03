package app.filter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterCacheTest {
    @Test
    public void localPathsFollowTheExtractedFolderOfTheArchive() throws Exception {
        FilterInfo info = new FilterInfo();
        info.zipUrl = "https://cdn.example/filters/warm.7z";
        Map<String, List<FilterInfo>> map = Collections.singletonMap("g", Collections.singletonList(info));

        FilterCache.INSTANCE.updateLocalPaths(map);
        assertNull(info.onLineFilterPath);

        File dir = new File(FilterCache.INSTANCE.getFilterPath(info.zipUrl));
        assertEquals("warm", dir.getName());
        dir.mkdirs();
        Files.write(new File(dir, "filter_info.json").toPath(),
                "{\"type\":1,\"percent\":40}".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "filter").toPath(), new byte[]{1});

        FilterCache.INSTANCE.updateLocalPaths(map);
        assertEquals(new File(dir, "filter").getAbsolutePath(), info.onLineFilterPath);
        assertEquals(1, info.type);
        assertEquals(0.4f, info.percent, 0.0001f);
    }
}
