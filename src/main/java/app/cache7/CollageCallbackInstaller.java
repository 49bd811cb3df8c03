/*
 * Registers an analytics watcher and one image-task callback in ListenerRegistry's shared
 * companion state, so collage code can save bitmaps, open the media picker and launch follow-up
 * pages through that callback. init must run before any of these callbacks are needed. Each save
 * method returns a file path, and saveToFile returns null when writing fails.
 */
package app.cache7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import norvenix.FaceCameraHelper;
import norvenix.MediaSelectActivity;

import app.gallery.model.PickerConfig;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.NativeAdAdapter;
import app.billing.flow.purchase.model.EditSession;
import app.grid.tile.layout.pattern.ImageTaskCallback;
import app.grid.tile.layout.pattern.ListenerRegistry;
import app.photo.complete.CompletePageLauncher;
import app.camera.lib.common.io.util.PhotoJpegSaver;
import app.common.core.data.storage.file.CacheFiles;
import app.analytics.event.ReportSinkImpl;

import java.io.IOException;

/**
 * Singleton that wires collage saving, picking and editing into ListenerRegistry.
 */
public final class CollageCallbackInstaller {
    public static final CollageCallbackInstaller INSTANCE = new CollageCallbackInstaller();

    public final void init(Context context) {
        ListenerRegistry.Companion.setWatcher(new ReportSinkImpl());
        // The callbacks hold on to the context given to init, so that context must stay valid as
        // long as ListenerRegistry keeps this callback.
        ListenerRegistry.Companion.setImageTaskCallback(new ImageTaskCallback() {
            @Override
            public String saveToCache(Bitmap bitmap) {
                // Both this and the gallery save use the context captured by init, not one
                // supplied per call.
                String path = PhotoJpegSaver.saveNormalBitmap(context, bitmap);
                return path;
            }

            @Override
            public String saveToGallery(Bitmap bitmap) {
                String path = PhotoJpegSaver.saveBitmapToGallery(context, bitmap);
                return path;
            }

            @Override
            public void exportImage(Context context, String type, int age, String filePath, String fromSource) {
                // Unlike the save methods, this uses the context passed to the call, which shadows
                // the one captured by init.
                FaceCameraHelper.openFromAd(context, type, age, filePath, fromSource);
            }

            @Override
            public String saveToFile(Bitmap bitmap) {
                try {
                    // An IOException is swallowed and turned into null, so callers must check the
                    // path for null before using it.
                    return CacheFiles.saveBitmap(context, bitmap, false);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            public void onFinish(Activity activity, int maxSelect) {
                PickerConfig.Builder builder = new PickerConfig.Builder();
                // The maximum selection count is passed to the picker as its request code.
                builder.setRequestCode(maxSelect);
                builder.setSource("collage_edit_page");
                builder.setAdView(new NativeAdAdapter());
                builder.setAdProvider(new BannerAdLoader());
                MediaSelectActivity.Companion.launch(activity, builder.build());
            }

            @Override
            public void exportImageWithTag(Context context, String type, int index, String filePath, String extPath, String fromSource) {
                // A null extension path becomes an empty string before the complete page is
                // launched, and fromSource is stored in the session's path field rather than
                // passed as a launch argument.
                String ext = extPath == null ? "" : extPath;
                EditSession options = new EditSession();
                options.path = fromSource;
                options.type = 3;
                CompletePageLauncher.launch$default(context, filePath, ext, options, type, index, false, 64, null);
            }
        });
    }
}
