package app.promo.ui.tab.model;

/**
 * Names for the parts of a crop rectangle that a touch can grab.
 */
public final class AspectRatioCrop {

    private AspectRatioCrop() {
    }

    public static final class Move {

        private Move() {
        }

        /**
         * A corner, an edge or the interior of the crop rectangle.
         */
        public enum MoveHandle {
            TOP_LEFT,
            TOP_RIGHT,
            BOTTOM_LEFT,
            BOTTOM_RIGHT,
            LEFT,
            TOP,
            RIGHT,
            BOTTOM,
            CENTER
        }
    }
}
