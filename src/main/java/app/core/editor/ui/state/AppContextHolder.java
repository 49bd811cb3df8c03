/*
 * Keeps one int in a static field that every caller shares, reachable both through static
 * accessors and through a single Companion instance whose methods forward to them. The enable flag
 * is accepted in both places and has no effect.
 */
package app.core.editor.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppContextHolder {
    /**
     * Starts at 0 until setValue runs; being public, it can also be written directly without going
     * through setValue.
     */
    public static int value;
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public static final void setValue(int i) {
        value = i;
    }

    // Accepts the flag but intentionally does nothing with it.
    public static final void setEnabled(boolean z) {
    }

    public static final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void setValue(int i) {
            AppContextHolder.setValue(i);
        }

        public final int getValue() {
            return AppContextHolder.getValue();
        }

        public final void setEnabled(boolean z) {
            AppContextHolder.setEnabled(z);

        }

        // Synthetic constructor used for the static instance above.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
