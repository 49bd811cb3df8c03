// Stand-in for the closed Fornax SDK: its switch is never on.
package org.corelab.fornax;

public final class Fornax {

    public static final Fornax represent = new Fornax();

    public boolean is_enabled() {
        return false;
    }
}
