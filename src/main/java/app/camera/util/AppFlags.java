/*
 * Holds one process-wide on/off flag that starts as true. The static methods and the shared
 * accessor object both read and write the same static field, so a change made through either one
 * is seen by the other.
 */
package app.camera.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppFlags {

    public static final FlagAccessor accessor = new FlagAccessor(null);
    public static boolean enabled = true;

    public static final boolean isEnabled() { return enabled; }
    public static final void setEnabled(boolean z) { enabled = z; }

    public static final class FlagAccessor {
        public FlagAccessor() {}
        public final boolean getEnabled() { return AppFlags.isEnabled(); }
        public final void setEnabled(boolean z) { AppFlags.setEnabled(z); }

        public FlagAccessor(DefaultConstructorMarker marker) {
            this();
        }
    }
}
