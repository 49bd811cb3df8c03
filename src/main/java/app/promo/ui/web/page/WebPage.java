package app.promo.ui.web.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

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
         * Callers outside an activity (the home cards pass the application context) start it in
         * a new task, as the deeplink and link openers do.
         */
        public void open(Context context, String title, String url) {
            if (context instanceof Activity) {
                WebViewActivity.Companion.start(context, url);
                return;
            }
            context.startActivity(new Intent(context, WebViewActivity.class)
                    .putExtra("url", url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
