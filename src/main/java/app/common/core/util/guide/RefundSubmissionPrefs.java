package app.common.core.util.guide;

import android.content.Context;

import app.context.core.AppContextHolder;

/** Whether a VIP refund request has been sent from this install (kept in preferences). */
public final class RefundSubmissionPrefs {

    public static final String PREFS = "vip_refund";
    public static final String KEY_SUBMITTED = "refund_submitted";

    private RefundSubmissionPrefs() {
    }

    public static void setRefundSubmitted(boolean submitted) {
        AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_SUBMITTED, submitted).apply();
    }

    public static boolean isRefundSubmitted() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_SUBMITTED, false);
    }
}
