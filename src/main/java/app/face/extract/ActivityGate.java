package app.face.extract;

import android.content.Context;

import app.ui.core.module.dialog.DialogGate;

/**
 * Holds back the network work of a page (material downloads) while the privacy agreement still
 * has to be accepted.
 */
public final class ActivityGate {
    public static final ActivityGate INSTANCE = new ActivityGate();
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ActivityGate getInstance() {
            return INSTANCE;
        }
    }

    /** True when the page must not go on: the privacy agreement is not accepted yet. */
    public boolean intercept(Context context, String page) {
        return DialogGate.instance.shouldShow(context);
    }
}
