package app.camera.common.ui.menu;

import android.graphics.Bitmap;

import app.main.core.feature.graffiti.GraffitiView;
import app.rotate.listener.SwatchBrushOperation;

/**
 * The paint panel's operation (item 10008): while the panel is open a finger on the picture paints
 * the chosen swatch (the panel's first swatch is the picture in blocks, the others its pictures),
 * stretched over the picture, with the brush's size; the eraser brings the picture back. Apply
 * keeps the painting, close drops it.
 */
public class SwatchEdit extends BrushEdit implements SwatchBrushOperation {
    /** The brush's bitmap, and the chosen swatch painted in its place when there is one. */
    public Bitmap brush;
    public Bitmap overlay;

    public SwatchEdit(SnapPhotoEditor editor) {
        super(editor);
    }

    @Override
    protected void dab(Bitmap target, Bitmap base, float x, float y) {
        Bitmap paint = pen == GraffitiView.Pen.ERASER ? base : overlay != null ? overlay : brush;
        if (paint != null) {
            PicturePixels.dab(target, paint, x, y, width);
        }
    }

    @Override
    public Bitmap getSource() {
        return editor.bitmap;
    }

    /** The panel's views are made and hand the brush's bitmap: the painting begins. */
    @Override
    public void setBitmap(Bitmap bitmap) {
        brush = bitmap;
        overlay = null;
        begin();
    }

    @Override
    public void setOverlay(Bitmap overlay) {
        this.overlay = overlay;
    }

    @Override
    public void setSize(int size) {
        width = size;
    }

    @Override
    public void beginSizeChange() {
    }

    @Override
    public void endSizeChange() {
    }

    @Override
    public void setMode(GraffitiView.Pen pen) {
        this.pen = pen;
    }

    @Override
    public void apply() {
        keep();
    }
}
