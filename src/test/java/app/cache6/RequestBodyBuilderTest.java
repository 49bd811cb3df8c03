package app.cache6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The store's list and category request bodies: missing classify ids, the version range of the
 * classify ids that have one, and the client's base info.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBodyBuilderTest {

    @Test
    public void listRequestSendsMissingIdsAsMinusOneAndTheVersionRangeOfItsClassify() throws Exception {
        JSONObject body = new JSONObject(RequestBodyBuilder.INSTANCE.buildListRequest(900000, null, 1, 20, null));

        assertEquals(-1, body.getInt("twoClassifyId"));
        assertFalse(body.has("topSize"));
        assertEquals(0, body.getInt("versionStart"));
        assertEquals(1, body.getInt("versionEnd"));
        assertTrue(body.getJSONObject("base_info").has("clientId"));
    }

    @Test
    public void categoryRequestLeavesMissingIdsOut() throws Exception {
        JSONObject body = new JSONObject(RequestBodyBuilder.INSTANCE.buildCategoryRequest(null, 7, null));

        assertFalse(body.has("rootId"));
        assertFalse(body.has("twoClassifyId"));
        assertEquals(7, body.getInt("oneClassifyId"));
        assertEquals(3, body.getInt("protoVersion"));
    }
}
