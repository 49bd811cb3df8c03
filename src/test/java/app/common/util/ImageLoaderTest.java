package app.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void webImagesAreAskedForInWebpFormat() {
        assertEquals("https://cdn.test/a.png?format=webp", ImageLoader.toWebpUrl("https://cdn.test/a.png"));
        assertEquals("https://cdn.test/a.png?w=10&format=webp", ImageLoader.toWebpUrl("https://cdn.test/a.png?w=10"));
    }

    @Test
    public void webpLocalAndAllowedHostUrlsStayAsTheyAre() {
        assertEquals("https://cdn.test/a.webp", ImageLoader.toWebpUrl("https://cdn.test/a.webp"));
        assertEquals("/sdcard/a.png", ImageLoader.toWebpUrl("/sdcard/a.png"));
        String allowed = "https://platform-lookaside.fbsbx.com/p.jpg";
        assertEquals(allowed, ImageLoader.toWebpUrl(allowed));
    }
}
