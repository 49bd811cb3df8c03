package com.bramerel.edit.free.wallpaper.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

import app.book.model.CategoryInfo;
import app.context.core.AppContextHolder;
import app.privacy.core.consent.PrivacyHelper;
import app.wallpaper.model.PageProgress;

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

    /**
     * Opens the screen on the wallpaper at {@code position} of a category page's list, with the
     * page state to go on loading from (category, page, list mode, whether it can be set).
     */
    public static void launch(Context context, CategoryInfo category, ArrayList items, int position,
            PageProgress progress, int viewMode, boolean selectable) {
        Intent intent = new Intent(context, WallpaperDeActivity.class);
        intent.putExtra("category", category);
        intent.putParcelableArrayListExtra("items", items);
        intent.putExtra("position", position);
        intent.putExtra("progress", progress);
        intent.putExtra("view_mode", viewMode);
        intent.putExtra("selectable", selectable);
        context.startActivity(intent);
    }
}
