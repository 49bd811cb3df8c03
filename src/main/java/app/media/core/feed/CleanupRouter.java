package app.media.core.feed;

import android.app.Activity;

import norvenix.MainActivity;

/**
 * Where the cleanup shortcut ("shortcutTag" = "shortCleanup") is carried out: the home screen,
 * whose fragment clears the cache when it reads the tag.
 */
public final class CleanupRouter {

    private CleanupRouter() {
    }

    public static Class<? extends Activity> getActivityClass() {
        return MainActivity.class;
    }
}
