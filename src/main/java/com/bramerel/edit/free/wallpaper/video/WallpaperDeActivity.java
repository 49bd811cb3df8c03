package com.bramerel.edit.free.wallpaper.video;

import android.app.Activity;

import java.io.File;

import app.context.core.AppContextHolder;
import app.privacy.core.consent.PrivacyHelper;

/**
 * The wallpaper detail screen. The tree does not hold it, so it is no screen here (not in the
 * manifest); only the place where downloaded wallpapers are kept is written, for the download
 * dialog.
 */
public final class WallpaperDeActivity extends Activity {

    /** The file a downloaded wallpaper is kept in, under the app's cache, named by its key. */
    public static File getCacheFile(String key) {
        return new File(new File(AppContextHolder.getContext().getCacheDir(), "wallpaper"), key);
    }

    /** The user agreed in the screen's privacy dialog: the agreement is stored, so it is not asked again. */
    public static void onPrivacyAgreed(WallpaperDeActivity activity) {
        PrivacyHelper.markAgreed(activity);
    }
}
