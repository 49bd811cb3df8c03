// Stand-in for the closed GroMore (com.bytedance.msdk) ad SDK: why an ad failed to load or show.
package com.bytedance.msdk.api;

public class AdError {

    public final int code;

    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
