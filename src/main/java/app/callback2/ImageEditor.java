package app.callback2;

import android.graphics.Bitmap;

import app.promo.model.AppContextHolder;

/**
 * Edits a bitmap, saves the result and returns the current image.
 */
public interface ImageEditor {
    void processImage(Bitmap src, AppContextHolder callback);

    void saveTo(String path);

    Bitmap getCurrentImage();
}
