package sdk.tracking.core.state.session.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sdk.tracking.core.session.data.ad.event.AdEvent;
import sdk.tracking.core.state.session.report.data.Cache;
import type.AdAction;

/** An ad event becomes an "ad" record: its action names it, and the shared extras win. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @After
    public void clearCache() {
        Cache.getCache().clear();
    }

    @Test
    public void anAdEventIsNamedByItsActionAndTheSharedExtrasWin() throws Exception {
        AdEvent.EffectViewHolder builder = new AdEvent.EffectViewHolder()
                .action(AdAction.ad_show).adUnitId("slot-1");
        builder.extras.put("k", "ad");
        Cache.getCache().put("k", "shared");

        JSONObject json = Event.fromAdEvent(builder.build()).toJson();

        assertEquals("ad_show", json.getString("event_id_cp"));
        assertEquals("ad", json.getString("event_type"));
        assertEquals("shared", json.getJSONObject("event_ext").getString("k"));
        JSONObject info = json.getJSONObject("event_info");
        assertEquals("slot-1", info.getString("ad_placement_id"));
        // an unknown price flag is sent empty, not left out
        assertEquals("", info.getString("if_price"));
        assertFalse(json.has("user_info"));
    }
}
