package app.camera.common.ui.menu;

import android.graphics.Bitmap;

import app.rotate.listener.RotatePresenter;
import app.view.image.rotate.RotateController;

/**
 * The rotate panel's operation (item 10011): left and right turn the picture a quarter turn, the
 * wheel turns it by its angle (up to 45 degrees either way, shown in the panel's label); confirm
 * keeps the turned picture, close goes back to the picture as it was.
 */
public class RotateEdit implements RotatePresenter {
    public static final float MAX_ANGLE = 45f;

    public final SnapPhotoEditor editor;
    public RotateController.RotateListener display;
    /** Quarter turns clockwise, and the wheel's angle in degrees. */
    public int quarters;
    public float angle;

    public RotateEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    public void render() {
        Bitmap base = editor.startEdit();
        if (base != null) {
            editor.preview(PicturePixels.turn(PicturePixels.quarterTurn(base, quarters), angle));
        }
    }

    /** Back to no turn for the next edit. */
    public void reset() {
        quarters = 0;
        angle = 0f;
        if (display != null) {
            display.onRotate(angle);
        }
    }

    @Override
    public void rotateLeft() {
        quarters--;
        render();
    }

    @Override
    public void rotateRight() {
        quarters++;
        render();
    }

    @Override
    public void rotateBy(float degrees) {
        angle = Math.max(-MAX_ANGLE, Math.min(MAX_ANGLE, angle + degrees));
        if (display != null) {
            display.onRotate(angle);
        }
        render();
    }

    @Override
    public void onScrollBegin() {
        if (display != null) {
            display.onRotateStart();
        }
    }

    @Override
    public void onScrollFinish() {
        if (display != null) {
            display.onRotateEnd(angle);
        }
    }

    /** The panel's views are made: its label shows the angle from now on, starting at none. */
    @Override
    public void setDisplayParams(RotateController.RotateListener listener) {
        display = listener;
        reset();
    }

    /** Confirm: the turned picture stays. */
    @Override
    public void refresh() {
        editor.keepEdit();
        reset();
    }

    @Override
    public void close() {
        editor.dropEdit();
        reset();
    }
}
