package app.camera.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamelyPlayManagerTest {

    @Test
    public void recommendationsSeenBeforeAreSkippedUntilAllHaveBeenSeen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GamelyPlayManager manager = GamelyPlayManager.INSTANCE;
        manager.parseConfig(new JSONObject(
                "{\"data\":[{\"id\":\"a\",\"title\":\"A\"},{\"id\":\"b\",\"title\":\"B\"},{\"id\":\"c\",\"title\":\"C\"}]}"));

        manager.addRecommendId(context, "a");
        manager.addRecommendId(context, "b");

        assertEquals(List.of("c"), ids(manager.getRecommendList(context)));
        manager.addRecommendId(context, "c");
        assertEquals(3, manager.getRecommendList(context).size());
    }

    private static List<String> ids(List<BannerItem> items) {
        List<String> ids = new ArrayList<>();
        for (BannerItem item : items) {
            ids.add(item.itemId);
        }
        return ids;
    }
}
