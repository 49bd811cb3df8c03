package app.cache7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import norvenix.FaceCameraHelper;
import norvenix.MediaSelectActivity;

import app.gallery.core.picker.model.PickerConfig;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.NativeAdAdapter;
import app.gallery.core.ui.model.EditOptions;
import app.main.core.feature.collage.AdListener;
import app.main.core.feature.collage.CollageConfig;
import app.main.core.feature.editor.EditorLauncher;
import app.main.core.feature.io.bitmap.BitmapFiles;
import app.main.core.feature.tracking.EventTracker;

/**
 * Singleton that wires collage saving, picking and editing into CollageConfig.
 */
public final class AdFragment {
    public static final AdFragment INSTANCE = new AdFragment();

    public final void init(Context context) {
        CollageConfig.INSTANCE.setHost(new EventTracker());
        // The callbacks hold on to the context given to init, so that context must stay valid as
        // long as CollageConfig keeps this listener.
        CollageConfig.INSTANCE.setAdListener(new AdListener() {
            @Override
            public String getStringA(Bitmap bitmap) {
                String path = BitmapFiles.saveBitmapToCache(context, bitmap);
                return path;
            }

            @Override
            public String getStringB(Bitmap bitmap) {
                String path = BitmapFiles.saveBitmap(context, bitmap);
                return path;
            }

            @Override
            public void report(Context context, String type, int age, String filePath, String fromSource) {
                FaceCameraHelper.openFromAd(context, type, age, filePath, fromSource);
            }

            @Override
            public String getStringC(Bitmap bitmap) {
                return BitmapFiles.saveBitmapFile(context, bitmap, false);
            }

            @Override
            public void launch(Activity activity, int maxSelect) {
                // Unlike the camera picker, this one sets only count, source and ads.
                PickerConfig.Builder builder = new PickerConfig.Builder();
                builder.setMaxCount(maxSelect);
                builder.setSource("collage_edit_page");
                builder.setAdView(new NativeAdAdapter());
                builder.setAdListener(new BannerAdLoader());
                MediaSelectActivity.Companion.launch(activity, builder.build());
            }

            @Override
            public void openEditor(Context context, String type, int index, String filePath, String extPath, String fromSource) {
                // A null extra path is passed on as an empty string.
                String ext = extPath == null ? "" : extPath;
                EditOptions options = new EditOptions();
                options.source = fromSource;
                options.mode = 3;
                EditorLauncher.openEditor(context, filePath, ext, options, type, index, false, 64, null);
            }
        });
    }
}
