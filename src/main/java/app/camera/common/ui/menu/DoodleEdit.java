package app.camera.common.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.main.core.feature.graffiti.GraffitiView;
import app.rotate.listener.DoodleBrushOperation;
import app.ui.widget.marker.PanelMarker;

/**
 * The doodle brush panel's operation (item 10009): while the panel is open a finger on the
 * picture draws with the brush's width and colour, or with the eraser brings the picture back;
 * confirm keeps the drawing, close drops it.
 */
public class DoodleEdit implements DoodleBrushOperation, PanelMarker {
    public final DeviceInfo editor;
    public int width = 10;
    public int color = 0xFFFFFFFF;
    public GraffitiView.Pen pen = GraffitiView.Pen.HAND;
    /** The last point drawn in picture coordinates, null between strokes. */
    public float[] last;

    public DoodleEdit(DeviceInfo editor) {
        this.editor = editor;
    }

    @Override
    public void start() {
        editor.startEdit();
        ImageView view = editor.imageView;
        if (view != null) {
            view.setOnTouchListener((v, event) -> {
                draw(event);
                return true;
            });
        }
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
        Integer paint = pen == GraffitiView.Pen.ERASER ? null : color;
        for (int i = 1; i <= steps; i++) {
            PicturePixels.dab(editor.bitmap, base, last[0] + dx * i / steps, last[1] + dy * i / steps, width, paint);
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

    @Override
    public void close() {
        stop();
        editor.dropEdit();
    }

    @Override
    public void confirm() {
        stop();
        editor.keepEdit();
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
