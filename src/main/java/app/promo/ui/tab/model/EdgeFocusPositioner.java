/*
 * Lays out one edge at the given ratio, then widens TOP and BOTTOM equally by half the gap between
 * the edge minimum size and the maximum size divided by that ratio. If either widened side goes
 * past the bounds and the edge is not blocked by it, the opposite side is moved and the edge is
 * adjusted again.
 */
package app.promo.ui.tab.model;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.media.AspectRatio;
import app.promo.ui.tab.model.Edge;

public class EdgeFocusPositioner extends BasePositioner {
    public Edge edge;

    public EdgeFocusPositioner(Edge edge) {
        super(null, edge);
        this.edge = edge;
    }

    @Override
    public void layoutEdges(float x, float y, float currRatio, @NonNull RectF bounds, float minSize) {
        // This has to run before TOP and BOTTOM are read below, so the padding builds on the
        // edge's new position.
        edge.layout(x, y, bounds, minSize, currRatio);

        float previous = Edge.TOP.getValue();
        float next = Edge.BOTTOM.getValue();

        // Spread the height difference evenly over the top and bottom edges.
        float minAllowedHeight = Edge.getMinSize();
        float maxAllowedHeight = AspectRatio.divide(Edge.getMaxSize(), currRatio);
        // For example, a max of 300 at ratio 1.5 gives 200; with a min of 50, each side moves by
        // 75.
        float extraVerticalPadding = (maxAllowedHeight - minAllowedHeight) * 0.5F;
        Edge.TOP.setValue(previous -  extraVerticalPadding);
        Edge.BOTTOM.setValue(next + extraVerticalPadding);

        // TOP is corrected before BOTTOM, so the BOTTOM check sees the result of the first
        // correction.
        boolean shrinkAllowedUp = Edge.TOP.isExceeded(bounds, minSize)
                && !edge.isBlocked(Edge.TOP, bounds, currRatio);
        if (shrinkAllowedUp) {
            float excess = Edge.TOP.getEdgeSize(bounds);
            // The opposite edge moves by the negated size that TOP reports against the bounds, and
            // the ratio is then applied to the edge again.
            Edge.BOTTOM.moveBy(-excess);
            edge.adjust(currRatio);
        }

        boolean shrinkAllowedDown = Edge.BOTTOM.isExceeded(bounds, minSize)
                && !edge.isBlocked(Edge.BOTTOM, bounds, currRatio);
        if (shrinkAllowedDown) {
            float near = Edge.BOTTOM.getEdgeSize(bounds);
            Edge.TOP.moveBy(-near);
            edge.adjust(currRatio);
        }
    }
}
