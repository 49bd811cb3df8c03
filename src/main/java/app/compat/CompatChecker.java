/*
 * Reports compatibility for a context: isSupported always returns true, and loading the class runs
 * three StringDecoder.decode calls.
 */
package app.compat;

import android.content.Context;

import app.common.util.StringDecoder;

/**
 * 兼容性校验
 */
public class CompatChecker {
    static {
        StringDecoder.decode("JydmZ1pQ");
        StringDecoder.decode("LC5mZF5Y");
        StringDecoder.decode("LC5mZFlR");
    }

    public static boolean isSupported(Context context) {
        return true;
    }
}
