package app.frame.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameCacheTest {
    @Test
    public void parsedFramesAreCachedAndReadBackFromTheFileCache() throws Exception {
        JSONObject data = new JSONObject("{\"classifyList\":[{\"classifyId\":3,\"classifyName\":\"Cute\","
                + "\"frames\":[{\"id\":41,\"name\":\"a\",\"zipUrl\":\"https://cdn.example/f/heart.7z\",\"isPayed\":1},"
                + "{\"id\":42,\"name\":\"b\"}]},{\"classifyId\":4,\"classifyName\":\"NoFrames\"}]}");
        FrameCache.INSTANCE.parseFrames(data);
        FrameCache.frameMap.clear();

        // Within the cache window an empty map is filled from the file cache written by the parse.
        FrameCache.INSTANCE.loadFrames();
        assertEquals(Arrays.asList("Original", "Cute"), FrameCache.INSTANCE.getFrameKeys());
        List<Frame> cute = FrameCache.frameMap.get("Cute");
        Frame paid = cute.get(0);
        assertEquals(41, paid.getFrameId());
        assertTrue(paid.isNeedPay());
        assertFalse(paid.isAlreadyDownload());
        assertTrue(paid.getFilePath().endsWith("heart/frame"));
        assertTrue(cute.get(1).isAlreadyDownload());
        assertEquals(1500000, FrameCache.frameMap.get("Original").get(0).getFrameId());
    }
}
