package app.wallpaper.category.single;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.common.util.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDialogTest {

    private WallpaperDialog open(WallpaperDialog.OnLoadedListener listener) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperDialog dialog = new WallpaperDialog(activity);
        dialog.setUrl("guide");
        dialog.setOnLoadedListener(listener);
        dialog.show();
        return dialog;
    }

    @Test
    public void loadedPageIsReportedAndThePageCanCloseTheDialog() {
        AtomicBoolean loaded = new AtomicBoolean();
        WallpaperDialog dialog = open(() -> loaded.set(true));
        ShadowWebView web = shadowOf(dialog.webView);
        assertTrue(web.getLastLoadedUrl().endsWith("guide"));

        web.getWebViewClient().onPageFinished(dialog.webView, web.getLastLoadedUrl());
        assertTrue(loaded.get());
        assertTrue(dialog.isShowing());

        // The page's script calls closeWindow on the bridge it was given.
        ((WallpaperDialog.JsBridge) web.getJavascriptInterface(StringDecoder.decode(""))).closeWindow();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutListenerTheLoadedPageClosesIt() {
        WallpaperDialog dialog = open(null);
        WebView webView = dialog.webView;

        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());

        assertFalse(dialog.isShowing());
    }
}
