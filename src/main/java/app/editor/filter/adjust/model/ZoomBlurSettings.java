package app.editor.filter.adjust.model;

/**
 * Adds nothing to AmountBlur; enabled and amount pass straight to its constructor.
 */
public final class ZoomBlurSettings extends AmountBlur {
    public ZoomBlurSettings(boolean z, float f) {
        super(z, f);
    }
}
