package app.editor.base.crop.callback;

import android.graphics.Bitmap;

import app.editor.base.crop.model.info.CropInfo;

/**
 * The owner of a crop overlay: hands it the image to crop and receives the cropped result.
 */
public interface CropViewHost {
    Bitmap getCurrentImage();

    void onLoadComplete(Bitmap bitmap, CropInfo cropInfo);

    void onError(String message);
}
