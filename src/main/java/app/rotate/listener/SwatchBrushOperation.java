package app.rotate.listener;

import android.graphics.Bitmap;

import app.main.core.feature.graffiti.GraffitiView;

/**
 * What the swatch brush panel drives: the source photo it previews, the bitmap the brush paints
 * with and the swatch laid over it, the brush size (the slider and its drag), the pen (hand or
 * eraser) and closing or applying the painting.
 */
public interface SwatchBrushOperation {

    /** The photo being painted on. */
    Bitmap getSource();

    /** The bitmap the brush paints with. */
    void setBitmap(Bitmap bitmap);

    /** The chosen swatch; null clears it. */
    void setOverlay(Bitmap overlay);

    void setSize(int size);

    void beginSizeChange();

    void endSizeChange();

    void setMode(GraffitiView.Pen pen);

    void close();

    void apply();
}
