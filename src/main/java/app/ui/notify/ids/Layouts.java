package app.ui.notify.ids;

import com.normetra.cameraorpcts.R;

/** Layout resource ids of the notification popups. */
public final class Layouts {
    public static final int notification_default_head_up = R.layout.notification_default_head_up;

    private Layouts() {
    }
}
