// Stand-in for the closed native ANR capture (org.hera.crash.ndk): it installs no native handler.
package org.hera.crash.ndk;

public final class ANRCapture {

    private ANRCapture() {
    }

    public static void nativeInit() {
    }
}
