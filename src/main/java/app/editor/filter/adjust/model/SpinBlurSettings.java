package app.editor.filter.adjust.model;

/**
 * An AmountBlur with nothing added; the constructor only forwards its arguments.
 */
public final class SpinBlurSettings extends AmountBlur {
    public SpinBlurSettings(boolean z, float amount) {
        super(z, amount);
    }
}
