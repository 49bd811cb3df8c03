package app.editor.filter.adjust.model;

/**
 * Enable flag and amount only; adds nothing to AmountBlur.
 */
public final class ActivityTracker extends AmountBlur {

    public ActivityTracker(boolean enable, float amount) {
        super(enable, amount);
    }
}
