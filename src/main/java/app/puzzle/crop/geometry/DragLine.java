/*
 * Models one movable straight divider of a crop layout. Its two ends are Connector points, which
 * are PointF instances. before and after are the bounds it must stay between, and prev and next
 * are the neighboring lines its ends link to. A drag runs in order: saveOriginal snapshots both
 * ends, then move offsets both ends from that snapshot across the line, refusing any offset that
 * brings an end within margin of before or after. update then re-links the ends to prev and next.
 */
package app.puzzle.crop.geometry;

import android.graphics.PointF;

import app.data.model.layout.document.page.Geometry.Connector;
import app.puzzle.ui.piece.CropBoundary;
import app.puzzle.ui.piece.CropBoundary.Orientation;

public class DragLine implements CropBoundary {

    public Connector start;
    public Connector end;
    /**
     * Snapshot set by saveOriginal; move always offsets from here, not from the current points, so
     * repeated calls with a growing total delta do not add up.
     */
    public PointF originalStart = new PointF(); // 保存初始状态
    public PointF originalEnd = new PointF();
    public final Orientation orientation;
    /**
     * Lower bound of a move: its max Y for a horizontal line, its max X for a vertical one; after
     * gives the upper bound through its min Y or min X.
     */
    public CropBoundary before;//默认是上边界线.
    public CropBoundary after;//默认是下边界线.
    public DragLine next;
    public DragLine prev;

    @Override
    public PointF getStart() {
        return this.start;
    }

    @Override
    public PointF getEnd() {
        return this.end;
    }

    /**
     * Leaves start and end null; they must be assigned before any method that reads them.
     */
    public DragLine(Orientation orientation) {
        this.orientation = orientation;
    }

    public DragLine(Connector start, Connector end, Orientation orientation) {
        this.start = start;
        this.end = end;
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return "start --> " + start.toString() + ",end --> " + end.toString();
    }


    @Override
    public boolean isHit(float x, float y, float touchThreshold) {
        return CropBoundary.touches(this, x, y, touchThreshold);
    }

    @Override
    public float getMinX() {
        return Math.min(start.x, end.x);
    }

    @Override
    public float getMaxX() {
        return Math.max(start.x, end.x);
    }

    @Override
    public float getMinY() {
        return Math.min(start.y, end.y);
    }

    @Override
    public float getMaxY() {
        return Math.max(start.y, end.y);
    }

    @Override
    public void update(float dx, float dy) {
        // dx and dy are not used; each end is passed to CropBoundary.linkAnchor together with the
        // neighbor line on that side.
        CropBoundary.linkAnchor(start, this, prev);
        CropBoundary.linkAnchor(end, this, next);
    }

    @Override
    public boolean move(float deltaX, float margin) {
        if (orientation == Orientation.HORIZONTAL) {
            if (originalStart.y + deltaX >= before.getMaxY() + margin
                    && originalStart.y + deltaX <= after.getMinY() - margin
                    && originalEnd.y + deltaX >= before.getMaxY() + margin
                    && originalEnd.y + deltaX <= after.getMinY() - margin) {
                start.y = originalStart.y + deltaX;
                end.y = originalEnd.y + deltaX;
            } else {
                return false;
            }
        } else { // 垂直线
            if (originalStart.x + deltaX >= before.getMaxX() + margin
                    && originalStart.x + deltaX <= after.getMinX() - margin
                    && originalEnd.x + deltaX >= before.getMaxX() + margin
                    && originalEnd.x + deltaX <= after.getMinX() - margin) {
                start.x = originalStart.x + deltaX;
                end.x = originalEnd.x + deltaX;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setBefore(CropBoundary before) {
        this.before = before;
    }

    @Override
    public CropBoundary getBefore() {
        return before;
    }

    @Override
    public void setAfter(CropBoundary after) {
        this.after = after;
    }

    @Override
    public CropBoundary getAfter() {
        return after;
    }

    @Override
    public CropBoundary getPrev() {
        return prev;
    }

    @Override
    public CropBoundary getNext() {
        return next;
    }

    @Override
    public void saveOriginal() {
        originalStart.set(start);
        originalEnd.set(end);
    }

    @Override
    public Orientation getOrientation() {
        return orientation;
    }
}
