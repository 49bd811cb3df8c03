package app.ads.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The age request of the face time machine: the face coefficients go as one comma list, and the
 * checksum of the earlier upload only when the image is not uploaded again.
 */
@RunWith(RobolectricTestRunner.class)
public class CoeffsChecksumSetterTest {

    @Test
    public void requestBodyCarriesCoefficientsAndChecksum() throws Exception {
        JSONObject body = new JSONObject();
        new CoeffsChecksumSetter(2, Arrays.asList(3, 10, 7), false, "c0ffee").invoke(body);
        assertEquals(2, body.getInt("selectMode"));
        assertEquals("3,10,7", body.getString("coeffs"));
        assertEquals("c0ffee", body.getString("checksum"));

        JSONObject uploaded = new JSONObject();
        new CoeffsChecksumSetter(1, Arrays.<Integer>asList(), true, "c0ffee").invoke(uploaded);
        assertEquals("", uploaded.getString("coeffs"));
        assertFalse(uploaded.has("checksum"));
    }
}
