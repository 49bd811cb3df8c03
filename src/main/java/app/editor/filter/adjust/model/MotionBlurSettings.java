package app.editor.filter.adjust.model;

/**
 * Adds nothing to AmountBlur; both constructor arguments go straight to it.
 */
public final class MotionBlurSettings extends AmountBlur {
    public MotionBlurSettings(boolean z, float amount) {
        super(z, amount);
    }
}
