/*
 * Holds one mutable float amount alongside the on/off flag inherited from ToggleableSetting, with
 * no limits on its value.
 */
package app.editor.filter.adjust.model;

public class AmountBlur extends ToggleableSetting {
    public float amount;

    public final void setAmount(float f) {
        this.amount = f;
    }

    public final float getAmount() {
        return this.amount;
    }

    public AmountBlur(boolean z, float f) {
        super(z);
        this.amount = f;
    }
}
