package app.promo.ui.tab.dialog2.util;

/** Linear map of the domain [fromStart, fromEnd] onto the range [toStart, toEnd]. */
public class StringDecoder {
    private final float fromStart;
    private final float fromEnd;
    private final float toStart;
    private final float toEnd;

    public StringDecoder(float fromStart, float fromEnd, float toStart, float toEnd) {
        this.fromStart = fromStart;
        this.fromEnd = fromEnd;
        this.toStart = toStart;
        this.toEnd = toEnd;
    }

    /** Position of the value in the domain, 0..1, clamped. */
    public float normalize(float value) {
        if (fromEnd == fromStart) {
            return 0f;
        }
        float t = (value - fromStart) / (fromEnd - fromStart);
        return Math.max(0f, Math.min(1f, t));
    }

    /** The range value at position t (0..1). */
    public float denormalize(float t) {
        return toStart + t * (toEnd - toStart);
    }
}
