/*
 * Static helpers that take a StickerView. deselectLayer is the only one that acts on the view. The
 * others have empty bodies or fixed results, and none calls the interface method whose name it
 * resembles, so the helpers cannot stand in for those methods.
 */
package editor.sticker.layer;

import android.graphics.ColorFilter;
import android.widget.ImageView;

import app.common.util.editor.layer.item.Layer;

public final class StickerViewHelpers {
    public static void setBorderEnabled(StickerView stickerView, boolean z) {
    }

    public static void reset(StickerView stickerView) {
    }

    /**
     * Always false, whatever the four ints.
     */
    public static boolean checkBounds(StickerView stickerView, int i, int i2, int i3, int i4) {
        return false;
    }

    public static void setLayerLocked(StickerView stickerView, boolean z) {
    }

    public static void setPenType(StickerView stickerView, int i) {
    }

    public static void bringToFront(StickerView stickerView, Layer layer) {
    }

    /**
     * Returns its argument unchanged; z is ignored.
     */
    public static StickerView enableZoom(StickerView stickerView, boolean z) {
        return stickerView;
    }

    public static ColorFilter getColorFilter(StickerView stickerView) {
        return null;
    }

    public static void deselectLayer(StickerView stickerView) {
        stickerView.setSelectedLayer(null);
    }

    public static void setEraserSize(StickerView stickerView, int i) {
    }

    public static void setDeleteIconEnable(StickerView stickerView, boolean z) {
    }

    public static void setScaleType(StickerView stickerView, ImageView.ScaleType scaleType) {
    }

    public static void setBackgroundEnable(StickerView stickerView, boolean z) {
    }
}
