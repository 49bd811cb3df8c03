/*
 * Writes bitmaps to JPEG or PNG files at app image or temp paths, and can register them with the
 * media store and the system media scanner. The static saveBitmap does the core work: it encodes
 * through ExifReader at a given quality, closes the stream, then optionally records the file
 * through MediaSaver and broadcasts a scan intent. saveJpeg fixes quality at 100, and the other
 * helpers choose a path through FileUtils, optionally watermark a copy, and return the path. The
 * instance form keeps a context, bitmap and flag from the constructor for saveToFile. saveBitmap
 * logs failures to analytics and rethrows them, while copyImageFile logs them and returns
 * normally.
 */
package app.filter.effect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import app.analytics.event.AnalyticsEvents;
import app.imaging.bitmap.BitmapUtil;
import app.camera.util.MediaSaver;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.CameraPrefs;
import app.photo.editor.camera.exif.ExifReader;

public class ImageSaver {

    /**
     * Read only by saveToFile; set once by the constructor.
     */
    public Bitmap bitmap;
    public boolean scanMedia;
    public Context context = null;

    public ImageSaver(Context context, String fileName, Bitmap bitmap, boolean scanMedia) {
        this.context = context;
        this.bitmap = bitmap;
        this.scanMedia = scanMedia;

    }

    /**
     * scanMedia is passed as the forCamera flag, while addToMediaStore is always true here, so the
     * saved file is always registered and scanned.
     */
    public String saveToFile() {
        String path =  FileUtils
                .createImagePath(this.context.getApplicationContext(), ".jpg");
        // Each handler retries the identical write once; a second failure is thrown to the caller,
        // so a path is returned only once its file is written.
        try {
            saveJpeg(this.context, this.bitmap, path, this.scanMedia, true);
        } catch (OutOfMemoryError ex) {
            saveJpeg(this.context, this.bitmap, path, this.scanMedia, true);
        } catch (Exception ex) {
            saveJpeg(this.context, this.bitmap, path, this.scanMedia, true);
        }
        return path;
    }

    /**
     * Any exception is logged with the camera status and rethrown, so callers can tell a failed
     * save from a good one.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String path, boolean forCamera, boolean addToMediaStore, int quality) {
        try {
            // The File is built up front so the same object can later be handed to MediaSaver and
            // the scan intent.
            File mFile = new File(path);
            FileOutputStream mOutputStream = FileUtils.openOutputStream(context, path);
            try {
                // Writes the whole bitmap, using its own width and height, at the caller's
                // quality.
                ExifReader.writeBitmapTo(bitmap, mOutputStream, 0, bitmap.getWidth(), bitmap.getHeight(), quality);

                mOutputStream.flush();
            } finally {
                // close runs in finally so the stream is released even when encoding or flush
                // throws; that exception then reaches the outer catch.
                mOutputStream.close();
            }
            // Registration happens only after the stream is closed, so the media store sees a
            // complete file.
            if (addToMediaStore) {
                MediaSaver.saveJpeg(mFile, context, bitmap.getWidth(), bitmap.getHeight(), 0, forCamera);
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(mFile)));
            }
        } catch (Exception e2) {
            // The current camera mode is sent as the event category, so logs show which mode the
            // failed save came from.
            AnalyticsEvents.logNamedWithCategory("save_file_error", null, String.valueOf(CameraPrefs.getInstance().getCurrentMode()));
            // An OutOfMemoryError is an Error, not an Exception, so it skips this catch and
            // propagates without being logged.
            throw new RuntimeException(e2);
        }
    }

    public static void saveJpeg(Context context, Bitmap bitmap, String path, boolean forCamera, boolean addToMediaStore) {
        // JPEG quality is fixed at 100, the top of the 0 to 100 scale.
        saveBitmap(context, bitmap, path, forCamera, addToMediaStore, 100);
    }

    /**
     * Writes to a temp path with no media store entry or scan, then returns the path.
     */
    public static String saveToJpeg(Context context, Bitmap bitmap) {
        String path = FileUtils
                .createTempPath(context.getApplicationContext(), ".jpg");
        saveJpeg(context, bitmap, path, false, false);
        return path;
    }

    public static String saveWithOptionalWatermark(Context context, Bitmap bitmap) {
        String path = FileUtils
                .createImagePath(context.getApplicationContext(), ".jpg");
        // The watermark is drawn on a mutable ARGB_8888 copy, so the caller's bitmap stays
        // unmarked. This branch writes through BitmapUtil rather than saveBitmap, so its failures
        // are not logged here. Both branches end with the file registered and scanned.
        if (CameraPrefs.getInstance().isWaterMarkEnabled()) {
            Bitmap copyBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            BitmapUtil.addWatermark(copyBitmap, copyBitmap.getWidth(), copyBitmap.getHeight(), 0, context.getApplicationContext());
            BitmapUtil.saveBitmapToFile(context, copyBitmap, path, 100);
            // The original's width and height are used; Bitmap.copy keeps the same dimensions.
            MediaSaver.saveJpeg(new File(path), context, bitmap.getWidth(), bitmap.getHeight(), 0, false);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(path))));
        } else {
            saveJpeg(context, bitmap, path, false, true);
        }
        return path;
    }

    /**
     * Always watermarks, unlike saveWithOptionalWatermark, and writes to a temp path with no media
     * registration.
     */
    public static String saveProcessed(Context context, Bitmap bitmap) {
        final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        BitmapUtil.addWatermark(copy, copy.getWidth(), copy.getHeight(), 0, context.getApplicationContext());
        final String tempPath = FileUtils.createTempPath(context.getApplicationContext(), ".jpg");
        saveJpeg(context, copy, tempPath, false, false);
        return tempPath;
    }

    /**
     * Re-encodes rather than copying bytes: it decodes srcPath and writes it as a quality-100 JPEG
     * at dstPath. Any failure, including a null result from decodeFile, ends in the catch below,
     * which logs and returns without throwing.
     */
    public static void copyImageFile(Context context, String srcPath, String dstPath, boolean addToMediaStore) {
        try {
            Bitmap bm = BitmapFactory.decodeFile(srcPath);
            saveJpeg(context, bm, dstPath, false, false);
            if (addToMediaStore) {
                int width = bm.getWidth();
                int height = bm.getHeight();
                try {
                    // Orientation 1 is the default when the tag is missing. A 90 or 270 rotation
                    // swaps width and height, so the media store gets the displayed size; for
                    // example, a 4000x3000 file tagged ROTATE_90 is recorded as 3000x4000.
                    int orientation = new ExifInterface(srcPath).getAttributeInt("Orientation", 1);
                    if(orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
                            orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        int temp = width;
                        width = height;
                        height = temp;
                    }
                } catch (Exception ex) {}

                File f = new File(dstPath);
                MediaSaver.saveJpeg(f, context, width, height, 0, false);
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(f)));
            }
        } catch (Exception e2) {
            AnalyticsEvents.logNamedWithCategory("save_file_error", null, String.valueOf(CameraPrefs.getInstance().getCurrentMode()));
        }
    }

    /**
     * The file extension follows the format. PNG is written through BitmapUtil and JPEG at quality
     * 100; neither is added to the media store.
     */
    public static String saveToTempFile(Context context, Bitmap sourceBitmap, boolean isPng) {
        String tmp = FileUtils
                .createTempPath(context.getApplicationContext(), isPng ? ".png" : ".jpg");
        if (isPng) {
            BitmapUtil.saveAsPng(sourceBitmap, tmp);
        } else {
            saveJpeg(context, sourceBitmap, tmp, false, false);
        }
        return tmp;
    }
}
