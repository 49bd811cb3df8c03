package app.common.core.util.feedback.report;

import android.app.Activity;

/**
 * The feedback entry of the settings screen. The feedback form it showed is not in the tree; the
 * FAQ page the caller opens next is where feedback is given.
 */
public final class FeedbackHelper {

    public static final FeedbackHelper INSTANCE = new FeedbackHelper();

    private FeedbackHelper() {
    }

    public void show(Activity activity) {
    }
}
