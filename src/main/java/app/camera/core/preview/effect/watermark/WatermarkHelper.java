package app.camera.core.preview.effect.watermark;

import android.content.Context;
import android.graphics.Bitmap;

import app.beauty.core.media.util.FileUtils;
import app.imaging.bitmap.BitmapUtil;

/**
 * The watermarked copy of a camera photo.
 */
public final class WatermarkHelper {

    private WatermarkHelper() {
    }

    /**
     * Saves a copy of the photo to a temp file, with the logo mark drawn on it when asked; returns
     * the file's path, or null when there was nothing to copy.
     */
    public static String addWatermark(Context context, Bitmap bitmap, boolean withMark) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (copy == null) {
            return null;
        }
        if (withMark) {
            BitmapUtil.addWatermark(copy, copy.getWidth(), copy.getHeight(), 0, context);
        }
        String path = FileUtils.getTempImagePath(context, ".jpg");
        BitmapUtil.saveBitmapToFile(context, copy, path, 100);
        copy.recycle();
        return path;
    }
}
