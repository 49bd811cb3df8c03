package app.web.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

    private static final String SHARE = "{\"action\":\"share\",\"params\":{\"share_content\":\"hi\",\"share_url\":\"http://x\"}}";

    @After
    public void tearDown() {
        ActionRegistry.Companion.setShareSheetOpener(null);
    }

    /** The screen's bridge over a web view that has started the screen's own page. */
    private static HostActivityProvider openPage(WebView[] view) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        HostActivityProvider provider = new HostActivityProvider();
        provider.setWebView(webView);
        provider.setActivity(activity);
        provider.build();
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://pages.example/share", null);
        view[0] = webView;
        return provider;
    }

    @Test
    public void aShareMessageFromThePageReachesTheShareHandlerAndIsAnswered() throws Exception {
        WebView[] webView = new WebView[1];
        HostActivityProvider provider = openPage(webView);
        String[] shared = new String[1];
        ActionRegistry.Companion.setShareSheetOpener((content, url, title, icon, desc) -> shared[0] = content + "|" + url);
        int token = Integer.parseInt(provider.jsWebEngine.handlePrompt("https://pages.example/share", "", "__jsExec_init__:"));

        new JsBridge(provider.jsWebEngine.webUtils).exec("BasePlugin", "customAction", SHARE, "7", token);

        assertEquals("hi|http://x", shared[0]);
        assertTrue(shadowOf(webView[0]).getLastLoadedUrl().contains("JS_BRIDGE.callbackFromNative(\"7\",true,1"));
    }

    @Test
    public void aPageOfAnotherSiteIsIssuedNoTokenAndRunsNoAction() {
        HostActivityProvider provider = openPage(new WebView[1]);
        String[] shared = new String[1];
        ActionRegistry.Companion.setShareSheetOpener((content, url, title, icon, desc) -> shared[0] = content + "|" + url);

        String issued = provider.jsWebEngine.handlePrompt("https://other.example/", "", "__jsExec_init__:");
        provider.jsWebEngine.handlePrompt("https://other.example/", SHARE, "__jsExec__:[\"BasePlugin\",\"customAction\",\"7\"]");

        assertEquals("", issued);
        assertNull(shared[0]);
    }
}
