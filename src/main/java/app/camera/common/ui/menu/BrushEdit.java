package app.camera.common.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.main.core.feature.graffiti.GraffitiView;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.panel.PanelContract;

/**
 * A brush panel's drawing on the picture: while the panel is open a finger on the picture draws
 * round dabs of the brush's width along its way, with the hand pen or the eraser (which brings the
 * picture as it was back); once the panel is no longer the one shown, a touch draws nothing.
 */
public abstract class BrushEdit implements PanelMarker {
    public final SnapPhotoEditor editor;
    public int width = 10;
    public GraffitiView.Pen pen = GraffitiView.Pen.HAND;
    /** The last point drawn in picture coordinates, null between strokes. */
    public float[] last;

    protected BrushEdit(SnapPhotoEditor editor) {
        this.editor = editor;
    }

    /** One dab at (x, y) on the picture being drawn on; base is the picture as it was. */
    protected abstract void dab(Bitmap target, Bitmap base, float x, float y);

    /** The drawing begins: a finger on the picture draws from now on. */
    public void begin() {
        editor.startEdit();
        ImageView view = editor.imageView;
        if (view != null) {
            view.setOnTouchListener((v, event) -> {
                if (!panelShown()) {
                    stop();
                    return false;
                }
                draw(event);
                return true;
            });
        }
    }

    /** Whether the strip shows the panel this brush works for. */
    public boolean panelShown() {
        PanelContract panel = editor.panelStrip == null ? null : editor.panelStrip.getCurrentPanel();
        return panel != null && panel.getOperation() == this && editor.panelStrip.isShowing(panel);
    }

    /** Draws the touch along its way from the last point, mapped from the view onto the picture. */
    public void draw(MotionEvent event) {
        Bitmap base = editor.startEdit();
        if (base == null || editor.bitmap == null) {
            return;
        }
        if (editor.bitmap == base) {
            editor.preview(base.copy(Bitmap.Config.ARGB_8888, true));
        }
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        if (editor.imageView != null && editor.imageView.getImageMatrix().invert(inverse)) {
            inverse.mapPoints(point);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || last == null) {
            last = point;
        }
        float dx = point[0] - last[0];
        float dy = point[1] - last[1];
        int steps = Math.max(1, (int) (Math.hypot(dx, dy) / Math.max(1, width / 4)));
        for (int i = 1; i <= steps; i++) {
            dab(editor.bitmap, base, last[0] + dx * i / steps, last[1] + dy * i / steps);
        }
        last = event.getActionMasked() == MotionEvent.ACTION_UP ? null : point;
        editor.showBitmap();
    }

    public void stop() {
        last = null;
        if (editor.imageView != null) {
            editor.imageView.setOnTouchListener(null);
        }
    }

    /** Close: the drawing is dropped. */
    public void close() {
        stop();
        editor.dropEdit();
    }

    /** Confirm: the drawing stays; the finger draws on while the panel is shown. */
    public void keep() {
        last = null;
        editor.keepEdit();
    }
}
