/*
 * A feature switch whose isEnabled check returns false on every call.
 */
package app.ui.core;

public class FeatureGate {
    public static boolean isEnabled() {
        return false;
    }
}
