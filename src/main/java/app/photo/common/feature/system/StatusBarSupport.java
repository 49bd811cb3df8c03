package app.photo.common.feature.system;

import android.app.Activity;
import android.os.Build;

/** Whether an activity's bars may be coloured by {@link StatusBarHelper}. */
public final class StatusBarSupport {
    private StatusBarSupport() {
    }

    /** True when the window takes a status bar colour (API 21 on); a guess from the callers. */
    public static boolean isGranted(Activity activity) {
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
