package org.lorvaria.ssplib;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SspJsonTest {

    @Test
    public void anAnswerWithABrokenPlacementGivesNoOffersAtAll() throws JSONException {
        assertTrue(SspJson.INSTANCE.parseAdData(new JSONObject("{}"), SspAdConstants.AD_TYPE.SPLASH).isEmpty());
        assertNull(SspJson.INSTANCE.parseAdData(new JSONObject("{\"pos\":{}}"), SspAdConstants.AD_TYPE.SPLASH));
    }
}
