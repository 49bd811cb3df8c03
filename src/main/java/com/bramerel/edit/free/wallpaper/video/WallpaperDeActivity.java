package com.bramerel.edit.free.wallpaper.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;

import java.io.File;
import java.util.ArrayList;

import app.book.model.CategoryInfo;
import app.book.model.ChapterEntity;
import app.context.core.AppContextHolder;
import app.privacy.core.consent.PrivacyHelper;
import app.wallpaper.model.PageProgress;
import app.wallpaper.main.module.shared.download.AdCloseListener;

/**
 * The wallpaper detail screen (the tree does not hold it; written plain): it shows the tapped
 * wallpaper of the list a category page hands over, and its download button fetches the
 * wallpaper through the download dialog into {@link #getCacheFile}.
 */
public final class WallpaperDeActivity extends Activity {

    /** The wallpaper shown; null when no list was handed over. */
    public ChapterEntity item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_detail);
        ArrayList<ChapterEntity> items = getIntent().getParcelableArrayListExtra("items");
        int position = getIntent().getIntExtra("position", 0);
        if (items != null && position >= 0 && position < items.size()) {
            item = items.get(position);
            Glide.with(this).load(item.getPrevUrl()).into((ImageView) findViewById(R.id.img_thumb));
        }
        findViewById(R.id.iv_detail_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_download).setOnClickListener(v -> new AdCloseListener(this).showDownload(item,
                new AdCloseListener.Companion() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed() {
                    }
                }));
    }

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
