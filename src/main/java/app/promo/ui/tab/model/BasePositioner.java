/*
 * Keeps two edges and a shared EdgePair that holds them in the order the layout should handle
 * them, with subclasses deciding how the edges are placed. orderEdges calls computeRatio and
 * writes the resulting order into the same EdgePair that getManager returns, and dispatchLayout
 * then lays out the edges in that order.
 */
package app.promo.ui.tab.model;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.media.AspectRatio;
import app.promo.ui.tab.model.Edge;
import app.promo.ui.tab.model.crop.geometry.EdgePair;

public abstract class BasePositioner {
    public Edge first;
    public Edge second;
    public EdgePair manager;

    public abstract void layoutEdges(float x, float y, float scaleX, @NonNull RectF orientedBounds, float minSize);

    public BasePositioner(Edge first, Edge second) {
        this.first = first;
        this.second = second;
        // The EdgePair is created once and later changed in place by orderEdges, so anyone holding
        // it sees each new order.
        this.manager = new EdgePair(this.first, this.second);
    }

    // Lays out both edges of the current pair with a ratio of 1.
    public void dispatchLayout(float x, float y, @NonNull RectF bounds, float minCrop) {
        // Either edge may be null; EdgeFocusPositioner passes null as first.
        EdgePair m = getManager();
        Edge firstEdge = m.first;
        Edge secondEdge = m.second;

        if (firstEdge != null) {
            firstEdge.layout(x, y, bounds, minCrop, 1.0F);
        }

        if (secondEdge != null) {
            secondEdge.layout(x, y, bounds, minCrop, 1.0F);
        }
    }

    /**
     * Uses the current edge values, but puts width in the slot of the second edge when it is LEFT
     * or RIGHT, and height in the slot of the first edge when it is TOP or BOTTOM, then returns
     * AspectRatio.slope of those four values.
     */
    public final float computeRatio(float width, float height) {
        float left = second == Edge.LEFT ? width : Edge.LEFT.getValue();
        float top = first == Edge.TOP ? height : Edge.TOP.getValue();
        float right = second == Edge.RIGHT ? width : Edge.RIGHT.getValue();
        float bottom = first == Edge.BOTTOM ? height : Edge.BOTTOM.getValue();
        return AspectRatio.slope(left, top, right, bottom);
    }

    public EdgePair getManager() {
        return this.manager;
    }

    /**
     * If the computed ratio is above maxObj, for example 2.0 against 1.5, second goes first;
     * otherwise the constructor order comes back.
     */
    public EdgePair orderEdges(float ratio, float mods, float maxObj) {
        float currentRatio = computeRatio(ratio, mods);
        if (currentRatio > maxObj) {
            this.manager.first = this.second;
            this.manager.second = this.first;
        } else {
            this.manager.first = this.first;
            this.manager.second = this.second;
        }

        return this.manager;
    }
}
