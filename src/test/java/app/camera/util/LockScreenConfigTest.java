package app.camera.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockScreenConfigTest {

    @Test
    public void theButtonTitleIsCutToFiveCharactersAndIsOnUnlessTurnedOff() throws Exception {
        LockScreenConfig.INSTANCE.parseButtonJson(
                new JSONObject("{\"part_one\":{\"title\":\"Camera Pro\",\"deeplink\":\"x://y\"}}"));
        assertEquals("Camer", LockScreenConfig.buttonConfig.title);
        assertTrue(LockScreenConfig.buttonConfig.enable);
        assertEquals("x://y", LockScreenConfig.buttonConfig.deeplink);
    }
}
