package app.main.core.feature.util;

import android.os.Build;

/**
 * Whether pages may draw under the status bar and pad their top by its height: the system can
 * colour the bar from Lollipop on.
 */
public final class StatusBarSupport {
    public static final StatusBarSupport instance = new StatusBarSupport();

    private StatusBarSupport() {
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
