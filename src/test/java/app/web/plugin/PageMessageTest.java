package app.web.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bridge.jsbridge.action.ActionRegistry;
import app.web.engine.js.JsBridge;
import app.web.view.bridge.builder.HostActivityProvider;

@RunWith(RobolectricTestRunner.class)
public class PageMessageTest {

    @After
    public void tearDown() {
        ActionRegistry.Companion.setShareSheetOpener(null);
    }

    @Test
    public void aShareMessageFromThePageReachesTheShareHandlerAndIsAnswered() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        HostActivityProvider provider = new HostActivityProvider();
        provider.setWebView(webView);
        provider.setActivity(activity);
        provider.build();
        String[] shared = new String[1];
        ActionRegistry.Companion.setShareSheetOpener((content, url, title, icon, desc) -> shared[0] = content + "|" + url);

        new JsBridge(provider.jsWebEngine.webUtils).exec("BasePlugin", "customAction",
                "{\"action\":\"share\",\"params\":{\"share_content\":\"hi\",\"share_url\":\"http://x\"}}", "7");

        assertEquals("hi|http://x", shared[0]);
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("JS_BRIDGE.callbackFromNative(\"7\",true,1"));
    }
}
