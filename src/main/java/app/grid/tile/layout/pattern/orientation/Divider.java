package app.grid.tile.layout.pattern.orientation;

/**
 * A dividing line of the straight grid layouts (cell.AdListener and its families); only its
 * direction is named by the layouts.
 */
public final class Divider {

    private Divider() {
    }

    /**
     * HORIZONTAL cuts a cell into an upper and a lower part, VERTICAL into a left and a right one.
     */
    public enum Direction {
        HORIZONTAL,
        VERTICAL
    }
}
