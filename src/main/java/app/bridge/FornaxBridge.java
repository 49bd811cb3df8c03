/*
 * Returns the result of Fornax.represent.is_enabled() unchanged, as a static check.
 */
package app.bridge;

import org.corelab.fornax.Fornax;

public class FornaxBridge {
    public static boolean isEnabled() {
        return Fornax.represent.is_enabled();
    }
}
