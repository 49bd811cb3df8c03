// Stand-in for the JD ad SDK (closed): argument checks.
package com.jd.ad.sdk.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T argument) {
        if (argument == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return argument;
    }
}
