package app.cache.pages.parser.view;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import app.wallpaper.category.single.PrivacyDialog;

public class NetworkUtil implements PrivacyDialog.PrivacyListener {
    public final WallpaperDeActivity activity;
    public NetworkUtil(WallpaperDeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        WallpaperDeActivity.onPrivacyAgreed(activity);
    }

    @Override
    public void onDisagree() {

    }
}
