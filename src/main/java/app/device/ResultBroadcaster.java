package app.device;

import android.content.Context;
import android.content.Intent;

/**
 * Hands the results of the device checks to the app: each is sent as a broadcast limited to the
 * app's own package, while the SDK runs.
 */
public final class ResultBroadcaster {
    /** The action, after the package name. */
    public static final String ACTION_SUFFIX = ".device.CHECK_RESULT";
    public static final String EXTRA_CHECK = "check";
    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_VALUE = "value";

    private ResultBroadcaster() {
    }

    /** The result of one method of a check. */
    public static void recordResult(String check, String method, String value) {
        send(check, method, value);
    }

    /** The overall result of a check. */
    public static void recordValue(String check, String value) {
        send(check, null, value);
    }

    private static void send(String check, String method, String value) {
        Context context = SdkManager.getInstance().getHandle();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context.getPackageName() + ACTION_SUFFIX);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CHECK, check);
        if (method != null) {
            intent.putExtra(EXTRA_METHOD, method);
        }
        intent.putExtra(EXTRA_VALUE, value);
        context.sendBroadcast(intent);
    }
}
