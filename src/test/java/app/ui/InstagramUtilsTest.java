package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstagramUtilsTest {

    @Test
    public void profileLinksGiveTheUserNameAndOtherLinksNothing() {
        assertEquals("camera.fan", InstagramUtils.extractUsername("https://www.instagram.com/_u/camera.fan"));
        assertEquals("camera.fan", InstagramUtils.extractUsername("https://instagram.com/camera.fan"));
        assertNull(InstagramUtils.extractUsername("https://example.com/camera.fan"));
        assertNull(InstagramUtils.extractUsername(""));
    }
}
