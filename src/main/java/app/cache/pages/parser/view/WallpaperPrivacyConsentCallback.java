package app.cache.pages.parser.view;

import com.bramerel.edit.free.wallpaper.video.WallpaperDeActivity;

import app.base.PrivacyDialog;

public class WallpaperPrivacyConsentCallback implements PrivacyDialog.PrivacyCallback {
    public final WallpaperDeActivity activity;
    public WallpaperPrivacyConsentCallback(WallpaperDeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        WallpaperDeActivity.onPrivacyAgreed(activity);
    }

    @Override
    public void onDisagree() {

    }
}
