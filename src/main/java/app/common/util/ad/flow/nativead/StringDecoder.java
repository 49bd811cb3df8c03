/*
 * Declares accessors for an AppContextHolder, an int length and a readiness flag.
 */
package app.common.util.ad.flow.nativead;

import app.common.util.ad.flow.nativead.context.AppContextHolder;

public interface StringDecoder {
    AppContextHolder holder();
    int length();
    boolean isReady();
}
