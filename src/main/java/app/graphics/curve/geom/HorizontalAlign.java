/*
 * Lists three horizontal alignments; allValues returns a new array of them per call.
 */
package app.graphics.curve.geom;

/**
 * Horizontal alignments.
 */
public enum HorizontalAlign
{
    left,
    center,
    right;

    HorizontalAlign(){
    }

    public static final HorizontalAlign[] allValues() {
        return new HorizontalAlign[]{left, center, right};
    }
}
