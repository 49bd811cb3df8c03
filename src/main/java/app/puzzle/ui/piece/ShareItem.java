/*
 * Contract for a puzzle layout made of indexed pieces with inner and outer crop boundary lines. It
 * provides calls to set the border width, spacing, scale and bounding rectangle, and calls to
 * reset or update the layout.
 */
package app.puzzle.ui.piece;

import android.graphics.RectF;

import java.util.List;

public interface ShareItem {
    PieceHolder holderAt(int i);

    /**
     * PuzzleAdapter compares this piece count with its bitmap count to choose how images are
     * assigned.
     */
    int getCount();

    String getId();

    List<CropBoundary> getInnerLines();

    List<CropBoundary> getOuterLines();

    void reset();

    void resetBorder();

    void resetCrop();

    void setBorderWidth(int i);

    void setBoundary(RectF rectF);

    void setScale(float f);

    void setSpacing(float f);

    void update();
}
