package app.editor.base.crop.model.info;

import android.graphics.Rect;

/**
 * Where a crop was taken: the cropped area in the pixels of the image it was cut from.
 */
public final class CropInfo {
    public final Rect cropRect;

    public CropInfo(Rect cropRect) {
        this.cropRect = cropRect;
    }
}
