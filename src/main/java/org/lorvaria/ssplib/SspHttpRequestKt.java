/*
 * Treats status codes 200 through 399 as success; 199 and 400 both fail.
 */
package org.lorvaria.ssplib;

public final class SspHttpRequestKt {
    public static final boolean isHttpCodeOk(int code) {
        boolean ok;
        if (code >= 200 && code < 400) {
            ok = true;
        } else {
            ok = false;
        }

        return ok;
    }
}
