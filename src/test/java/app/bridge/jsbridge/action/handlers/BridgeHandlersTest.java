package app.bridge.jsbridge.action.handlers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.web.plugin.JsActionResult;

@RunWith(RobolectricTestRunner.class)
public class BridgeHandlersTest {

    @Test
    public void aPreferenceIsStoredWhileACalendarEventWithoutHostFails() throws Exception {
        List<JsActionResult.PanelItemViewHolder> answers = new ArrayList<>();

        new SetPreferenceHandler().execute("setPreference",
                new JSONObject().put("key", "remind").put("value", "on"), r -> answers.add(r.status));
        new CalendarEventHandler().execute("addCalendarEvent",
                new JSONObject().put("title", "sale"), r -> answers.add(r.status));

        assertEquals("on", RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_calender_utils", 0).getString("remind", null));
        assertEquals(JsActionResult.PanelItemViewHolder.OK, answers.get(0));
        assertEquals(JsActionResult.PanelItemViewHolder.ERROR, answers.get(1));
    }
}
