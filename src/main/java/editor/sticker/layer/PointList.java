package editor.sticker.layer;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a mutable list of points shared by BrushStroke copies.
 */
public class PointList {
    public List<PointF> points;

    public PointList() {
        this.points = new ArrayList<>();
    }

    /**
     * Replaces the contents rather than the list, so references to this.points stay valid; the
     * PointF objects are shared, not copied.
     */
    public void set(PointList pointList) {
        this.points.clear();
        this.points.addAll(pointList.points);
    }
}
