/*
 * Holds one brush stroke: its Path, recorded points, a width and height, and its own Matrix. It
 * also holds static size bounds scaled to the screen height. copy and copyFrom duplicate the path
 * and the matrix values, but the points list is refilled with the same PointF references, so the
 * two strokes share those point objects.
 */
package editor.sticker.layer;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;

import com.bramerel.edit.free.CameraApp;

import app.camera.util.ScreenMetrics;

public class BrushStroke {
    public static int sSmallSize = 20;
    public static int sLargeSize = 100;
    public static int sDiffSize = (sLargeSize - sSmallSize);
    public Path path;
    public PointList points;
    public int width;
    public int height;
    public Matrix matrix;

    public BrushStroke(int i, int i2, Matrix matrix) {
        this.path = new Path();
        this.points = new PointList();
        this.width = i;
        this.height = i2;
        // Copies the matrix, so later changes to the caller's matrix do not affect this stroke.
        this.matrix = new Matrix(matrix);
    }

    public static void initSizes(Context context) {
        int screenHeight = ScreenMetrics.getScreenHeight(context);
        // Example: a screen height of 2000 gives a small size of 50 and a large size of 260, and
        // the large size is then capped at 40 dp as converted by dp2px. sDiffSize is recomputed
        // last so that it reflects the cap.
        sSmallSize = (int) (((float) screenHeight) * 0.025f);
        sLargeSize = (int) (((float) screenHeight) * 0.13f);
        if (sLargeSize > ScreenMetrics.dp2px(context, (float) 40)) {
            sLargeSize = ScreenMetrics.dp2px(context, (float) 40);
        }
        sDiffSize = sLargeSize - sSmallSize;
    }

    public static int getMaxSize() {
        int screenHeight = ScreenMetrics.getScreenHeight(CameraApp.getGlobalContext());
        // 19% of screen height, capped at 50 dp only on screens taller than 720, so a height of
        // 700 gives 133 with no cap.
        int i = (int) (((float) screenHeight) * 0.19f);
        if (screenHeight > 720) {
            int dpToPx = ScreenMetrics.dp2px(CameraApp.getGlobalContext(), 50);
            if (i > dpToPx) {
                i = dpToPx;
            }
        }
        return i;
    }

    /** The canvas's multi-selection outline mode: 1, so the plain mode 0 it starts in is single. */
    public static int getDefaultMode() {
        return 1;
    }

    public void copyFrom(BrushStroke frame) {
        this.path.reset();
        this.path.addPath(frame.path);
        this.width = frame.width;
        this.height = frame.height;
        this.matrix.set(frame.matrix);
        this.points.set(frame.points);
    }

    public BrushStroke copy() {
        BrushStroke frame = new BrushStroke(this.width, this.height, this.matrix);
        frame.path.addPath(this.path);
        frame.points.set(this.points);
        return frame;
    }
}
