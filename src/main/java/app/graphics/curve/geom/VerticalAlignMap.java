package app.graphics.curve.geom;

/**
 * Case indices for switches over VerticalAlign, keyed by ordinal.
 */
public final class VerticalAlignMap {
    public static final int[] SWITCH_MAP;

    static {
        // Slots start at 0; case indices begin at 1, so a 0 slot matches no case.
        int[] map = new int[VerticalAlign.values().length];
        map[VerticalAlign.top.ordinal()] = 1;
        map[VerticalAlign.center.ordinal()] = 2;
        map[VerticalAlign.bottom.ordinal()] = 3;
        SWITCH_MAP = map;
    }
}
