package app.editor.filter.adjust.model;

/**
 * Base for these adjust settings: one public enabled flag, set by the constructor and inherited by
 * every subclass here.
 */
public class ToggleableSetting {
    public boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public ToggleableSetting(boolean z) {
        this.enabled = z;
    }
}
