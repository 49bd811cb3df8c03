/*
 * Only forwards its flag and amount to AmountBlur, adding nothing of its own.
 */
package app.editor.filter.adjust.model;

public final class SharpnessAdjust extends AmountBlur {

    public SharpnessAdjust(boolean z, float f) {
        super(z, f);
    }
}
