package app.puzzle.ui.piece;

import android.graphics.PointF;

import app.data.model.layout.document.page.Geometry.Connector;

/**
 * A straight dividing line of a collage layout: horizontal or vertical, between the line before it
 * (above / left) and the line after it (below / right); its two ends sit on the neighbouring lines.
 */
public interface CropBoundary {

    enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    PointF getStart();

    PointF getEnd();

    Orientation getOrientation();

    boolean isHit(float x, float y, float touchThreshold);

    float getMinX();

    float getMaxX();

    float getMinY();

    float getMaxY();

    void update(float dx, float dy);

    boolean move(float delta, float margin);

    void setBefore(CropBoundary before);

    CropBoundary getBefore();

    void setAfter(CropBoundary after);

    CropBoundary getAfter();

    CropBoundary getPrev();

    CropBoundary getNext();

    void saveOriginal();

    /**
     * A touch hits a line when it falls in the band of the given width centred on the line and
     * within the line's length.
     */
    static boolean touches(CropBoundary line, float x, float y, float touchThreshold) {
        float half = touchThreshold / 2f;
        if (line.getOrientation() == Orientation.HORIZONTAL) {
            return x >= line.getMinX() && x <= line.getMaxX()
                    && y >= line.getStart().y - half && y <= line.getStart().y + half;
        }
        return y >= line.getMinY() && y <= line.getMaxY()
                && x >= line.getStart().x - half && x <= line.getStart().x + half;
    }

    /**
     * Puts the end point of a line where it crosses the line it ends on; parallel lines do not
     * cross and leave the point where it is.
     */
    static void linkAnchor(Connector point, CropBoundary line, CropBoundary crossing) {
        if (point == null || crossing == null || crossing.getOrientation() == line.getOrientation()) {
            return;
        }
        if (line.getOrientation() == Orientation.HORIZONTAL) {
            point.set(crossing.getStart().x, line.getStart().y);
        } else {
            point.set(line.getStart().x, crossing.getStart().y);
        }
    }
}
