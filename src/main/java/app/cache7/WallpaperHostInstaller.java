package app.cache7;

import com.normetra.cameraorpcts.R;

import app.cache.pages.parser.ShareHost;
import app.camera.util.ActivityTracker;
import app.imaging.bitmap.BitmapSupport;
import app.wallpaper.helper.menu.WallpaperHelper;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

/**
 * 宿主桥接初始化:设置标题、消息与回调。
 */
public final class WallpaperHostInstaller {

    public static final WallpaperHostInstaller INSTANCE = new WallpaperHostInstaller();

    public void init() {
        app.cache.pages.parser.ShareHostRegistry.INSTANCE.applySpacing(R.string.atx);
        app.cache.pages.parser.ShareHostRegistry.INSTANCE.applyPadding(R.string.au0);
        app.cache.pages.parser.ShareHostRegistry.INSTANCE.setHost(new ShareHost() {

            public WallpaperHelper helper;

            @Override
            public Activity activity() {
                return ActivityTracker.getResumedActivity();
            }

            @Override
            public void share(Context ctx, String path, Bitmap bitmap, String name, Boolean loop, String mime) {
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                Intrinsics.checkNotNullParameter(path, "path");
                if (helper == null) {
                    helper = new WallpaperHelper();
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || BitmapSupport.isSupported()) {
                    if (helper != null) {
                        helper.setWallpaper(ctx, path, bitmap, mime);
                    }
                } else if (helper != null) {
                    helper.showWallpaperDialog(ctx, path, bitmap, name, loop, mime);
                }
            }

            @Override
            public int sourceId() {
                return R.raw.f;
            }
        });
    }
}
