package org.lorvaria.ssplib;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SspAdOfferTest {

    @Test(expected = JSONException.class)
    public void anAnswerWithoutTheOfferFieldsIsRefused() throws JSONException {
        SspAdOffer.Companion.fromJsonObject("pos", new JSONObject("{}"), SspAdConstants.AD_TYPE.SPLASH);
    }
}
