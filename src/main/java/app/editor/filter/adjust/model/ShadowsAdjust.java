/*
 * Adds no state and passes its flag and amount straight to AmountBlur.
 */
package app.editor.filter.adjust.model;

public final class ShadowsAdjust extends AmountBlur {

    public ShadowsAdjust(boolean z, float f) {
        super(z, f);
    }
}
