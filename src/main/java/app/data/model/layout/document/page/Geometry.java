package app.data.model.layout.document.page;

import android.graphics.PointF;

/**
 * Geometry types of the collage layouts.
 */
public final class Geometry {

    private Geometry() {
    }

    /**
     * An end point of a dividing line, where it meets the line it ends on.
     */
    public static class Connector extends PointF {

        public Connector() {
        }

        public Connector(float x, float y) {
            super(x, y);
        }
    }
}
