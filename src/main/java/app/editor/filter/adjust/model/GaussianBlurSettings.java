package app.editor.filter.adjust.model;

/**
 * An AmountBlur with no added state; enabled and amount pass straight through.
 */
public final class GaussianBlurSettings extends AmountBlur {
    public GaussianBlurSettings(boolean z, float amount) {
        super(z, amount);
    }
}
