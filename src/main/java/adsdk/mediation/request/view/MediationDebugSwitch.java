/*
 * Runs a StringDecoder call once when the class loads and offers a static debug setter.
 */
package adsdk.mediation.request.view;

import app.common.util.StringDecoder;

public class MediationDebugSwitch {

    static {
        StringDecoder.decode("NQJQJwkyLnIcAwgedDoDCB5WJw==");
    }

    public static void setDebug(boolean debug) {
    }
}
