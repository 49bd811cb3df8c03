package app.photo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyRuleParserTest {

    @Test
    public void pictureRulesAreReadWithTheirDaysAndNetworks() throws Exception {
        NotifyRuleParser parser = new NotifyRuleParser();
        parser.parseGlobal(new JSONObject("{\"enable\":1,\"global\":{\"day\":[1,2],\"interval\":30},"
                + "\"picture\":[{\"day\":[\"mon\",\"7\",\"someday\"],\"network\":[\"wifi\"],"
                + "\"time\":[\"09:00\"],\"link\":\"l\",\"pic\":\"p\"}]}"));

        PhotoNotifyConfig config = parser.getConfig();
        assertTrue(config.isEnable());
        // No limit in the file: no real limit.
        assertEquals(99, config.getGlobal().getTopLimit());
        assertEquals(30, config.getGlobal().getInterval());
        SecondaryRule rule = config.getPicture().get(0);
        assertEquals(2, rule.getType());
        assertEquals(Arrays.asList(Calendar.MONDAY, Calendar.SUNDAY, -1), rule.getDays());
        assertEquals(Arrays.asList(2), rule.getNetworks());
        assertEquals("l", rule.getLink());
        // No "operate" key: no list at all.
        assertNull(config.getOperate());
    }

    @Test
    public void anyEnableValueButOneTurnsNotificationsOff() throws Exception {
        NotifyRuleParser parser = new NotifyRuleParser();
        parser.parseGlobal(new JSONObject("{\"enable\":2,\"operate\":[{\"day\":[\"fri\"]}]}"));

        PhotoNotifyConfig config = parser.getConfig();
        assertEquals(false, config.isEnable());
        assertNull(config.getGlobal());
        assertEquals(1, config.getOperate().get(0).getType());
        assertEquals(Arrays.asList(Calendar.FRIDAY), config.getOperate().get(0).getDays());
    }
}
