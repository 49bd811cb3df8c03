package app.camera.common.ui.menu;

import android.graphics.Bitmap;

import app.main.core.feature.graffiti.GraffitiView;
import app.rotate.listener.DoodleBrushOperation;

/**
 * The doodle brush panel's operation (item 10009): while the panel is open a finger on the
 * picture draws with the brush's width and colour, or with the eraser brings the picture back;
 * confirm keeps the drawing, close drops it.
 */
public class DoodleEdit extends BrushEdit implements DoodleBrushOperation {
    public int color = 0xFFFFFFFF;

    public DoodleEdit(SnapPhotoEditor editor) {
        super(editor);
    }

    @Override
    protected void dab(Bitmap target, Bitmap base, float x, float y) {
        PicturePixels.dab(target, base, x, y, width, pen == GraffitiView.Pen.ERASER ? null : color);
    }

    @Override
    public void start() {
        begin();
    }

    @Override
    public void confirm() {
        keep();
    }

    @Override
    public void setAngle(int width) {
        this.width = width;
    }

    @Override
    public void startDrag() {
    }

    @Override
    public void stopDrag() {
    }

    @Override
    public void setSize(int color) {
        this.color = color;
    }

    @Override
    public void setPresenter(GraffitiView.Pen pen) {
        this.pen = pen;
    }
}
