package app.editor.filter.adjust.model;

/**
 * Base for settings that can be switched on or off; every subclass passes this flag first to its
 * constructor.
 */
public class NetworkUtil {
    public boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public NetworkUtil(boolean z) {
        this.enabled = z;
    }
}
