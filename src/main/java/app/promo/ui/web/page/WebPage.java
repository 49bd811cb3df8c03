package app.promo.ui.web.page;

import android.content.Context;

import norvenix.WebViewActivity;

/**
 * Opens a web address in the app's own web page screen.
 */
public final class WebPage {

    public static final Launcher INSTANCE = new Launcher();

    private WebPage() {
    }

    public static final class Launcher {

        /**
         * The screen shows the page under its own title bar, so the title is not passed on.
         */
        public void open(Context context, String title, String url) {
            WebViewActivity.Companion.start(context, url);
        }
    }
}
