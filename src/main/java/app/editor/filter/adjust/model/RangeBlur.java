package app.editor.filter.adjust.model;

/**
 * A RangeBlurBase with no added state or behaviour of its own.
 */
public final class RangeBlur extends RangeBlurBase {
    public RangeBlur(boolean z, float f, float f2) {
        super(z, f, f2);
    }
}
