package org.lorvaria.ssplib;

/**
 * Top-level settings of the in-house ad SDK.
 */
public final class SspSdkKt {

    /** Verbose SDK logging; follows the SDK build type. */
    public static final boolean DEBUG = BuildConfig.LIBRARY_DEBUG;

    private SspSdkKt() {
    }
}
