package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void shareTextJoinsTheLanguageTextAndThePageLink() throws Exception {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        RemoteConfig config = new RemoteConfig();
        config.parseConfig(new JSONObject("{\"text\":{\"ZH\":\"zh text\",\"en\":\"en text\"},"
                + "\"edit_url\":\"http://localhost/edit\"}"));

        // zh_CN has no text of its own: the language's text is taken.
        assertEquals("zh text\nhttp://localhost/edit", config.getShareText("edit_page"));
        // No link for the camera page: no share text.
        assertNull(config.getShareText("photograph_page"));
    }

    @Test
    public void materialUrlsJoinTheHostAndTheDefaultPaths() {
        CameraStore store = CameraStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication());

        assertEquals("https://shop.photo-app.example/ace/classifyTreeList", store.getClassifyTreeUrl());
    }
}
