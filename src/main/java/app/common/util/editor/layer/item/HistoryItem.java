/*
 * Snapshots a layer's on-screen box, center, opacity, scale and rotation so they can be read back
 * later.
 */
package app.common.util.editor.layer.item;

import android.graphics.PointF;
import android.graphics.RectF;

public class HistoryItem {
    public PointF center = new PointF();
    public RectF bounds = new RectF();
    public float alpha;
    public float scale;
    public float rotation;

    public float getScale() {
        return scale;
    }

    public void record(Layer holder) {
        // updateMatrix runs first so the mapping uses the current transform. A 100×50 layer scaled
        // by 2 and moved by (10, 10) maps to (10, 10, 210, 110), center (110, 60).
        holder.updateMatrix();
        bounds.top = 0;
        bounds.left = 0;
        bounds.right = holder.getWidth();
        bounds.bottom = holder.getHeight();

        holder.getMatrix().mapRect(bounds);

        center.set(bounds.centerX(), bounds.centerY());

        alpha = holder.getOpacity();
        scale = holder.getScale();
        rotation = holder.getRotation();
    }

    public PointF getCenter() {
        return center;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }

}
