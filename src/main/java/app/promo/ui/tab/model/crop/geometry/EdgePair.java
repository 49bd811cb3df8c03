package app.promo.ui.tab.model.crop.geometry;

import app.promo.ui.tab.model.Edge;

/**
 * The two crop edges a handle moves, the leading one first; either may be null.
 */
public final class EdgePair {
    public Edge first;
    public Edge second;

    public EdgePair(Edge first, Edge second) {
        this.first = first;
        this.second = second;
    }
}
