package app.ads.core.policy;

import android.content.Context;

import app.net.info.NetworkUtils;

/**
 * Whether an ad request may go out now: the device must be online, and no request limit may
 * hold it back. No request limit is configured in this build, so nothing is held back.
 */
public final class RequestGate {

    private RequestGate() {
    }

    public static boolean isReady(Context context) {
        return context != null && NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isBlocked() {
        return false;
    }
}
