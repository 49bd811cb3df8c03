/*
 * Holds one image's file paths, an optional Rect and a bitmap. Each getter returns null for an
 * empty path and otherwise loads through BitmapCache.
 */
package app.crop.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;

import app.common.util.editor.layer.item.Layer;
import app.sticker.edit.BitmapCache;

public class ImageItem {
    public Bitmap bitmap;
    public String sourcePath;
    public String cropPath;
    public String thumbPath;
    public Rect rect;

    @Override
    public String toString() {
        return super.toString();
    }

    public Bitmap getSourceBitmap() {
        if (TextUtils.isEmpty(sourcePath)) {
            return null;
        }
        return BitmapCache.getInstance().get(sourcePath);
    }

    /**
     * The loaded crop bitmap is kept in the bitmap field, so later calls skip the cache. A null
     * result leaves the field null, and the next call looks it up again.
     */
    public Bitmap getCropBitmap() {
        if (bitmap != null) {
            return bitmap;
        }
        if (TextUtils.isEmpty(cropPath)) {
            return null;
        }
        bitmap = BitmapCache.getInstance().get(cropPath);
        return bitmap;
    }

    public Bitmap getThumbBitmap() {
        if (TextUtils.isEmpty(thumbPath)) {
            return null;
        }
        return BitmapCache.getInstance().get(thumbPath);
    }

    /**
     * sourcePath and rect stay null here, so getSourceBitmap returns null for items built from a
     * Layer.
     */
    public ImageItem(Layer layer) {
        this.thumbPath = layer.getFileInfo().path;
        this.cropPath = layer.getFileInfo().path;
        this.bitmap = layer.getBitmap();
    }

    public ImageItem() {
    }


    public ImageItem copy() {
        ImageItem copy = new ImageItem();
        copy.thumbPath = thumbPath;
        copy.sourcePath = sourcePath;
        copy.cropPath = cropPath;
        // The Bitmap object is shared with the copy, while rect below gets its own new Rect.
        copy.bitmap=bitmap;
        if (rect != null) {
            copy.rect = new Rect(rect);
        }
        return copy;
    }
}
