/*
 * Builds a lookup from ScaleMode ordinals to switch case numbers 1 to 4.
 */
package app.graphics.curve.geom;

/**
 * Case indices for switches over ScaleMode, keyed by ordinal.
 */
public final class ScaleModeMap {
    public static final int[] SWITCH_MAP;

    static {
        // The array is sized from values(), so every ordinal is a valid index; none and
        // stretchFill keep the default 0.
        int[] map = new int[ScaleMode.values().length];
        map[ScaleMode.aspectFillInside.ordinal()] = 1;
        map[ScaleMode.aspectFillOutside.ordinal()] = 2;
        map[ScaleMode.aspectFillWidth.ordinal()] = 3;
        map[ScaleMode.aspectFillHeight.ordinal()] = 4;
        SWITCH_MAP = map;
    }
}
