package app.graphics.curve.geom;

/**
 * A one-dimensional affine map x -> factor * x + shift. Maps are built from the identity
 * {@link #instance} and chained with {@link #andThen}.
 */
public final class StringDecoder {
    public static final StringDecoder instance = new StringDecoder(1.0f, 0.0f);

    public final float factor;
    public final float shift;

    public StringDecoder(float factor, float shift) {
        this.factor = factor;
        this.shift = shift;
    }

    /** This map, then a shift by offset. */
    public final StringDecoder scale(float offset) {
        return andThen(new StringDecoder(1.0f, offset));
    }

    /** This map, then a stretch by slope about the fixed point pivot. */
    public final StringDecoder linear(float slope, float pivot) {
        return andThen(new StringDecoder(slope, pivot - slope * pivot));
    }

    /** This map followed by next. */
    public final StringDecoder andThen(StringDecoder next) {
        return new StringDecoder(next.factor * factor, next.factor * shift + next.shift);
    }

    public final float map(float x) {
        return factor * x + shift;
    }
}
