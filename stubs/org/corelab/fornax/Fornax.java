// Stand-in for the closed Fornax SDK: its switch is never on, and it names no data or version.
package org.corelab.fornax;

public final class Fornax {

    public static final Fornax represent = new Fornax();
    public static final Fornax INSTANCE = represent;

    public boolean is_enabled() {
        return false;
    }

    /** The SDK's data version: none here. */
    public String d() {
        return "";
    }

    /** The SDK's own version: none here. */
    public String v() {
        return "";
    }
}
