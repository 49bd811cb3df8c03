package app.common.util.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Closes the soft keyboard a screen opened before the screen goes away (the text editor calls it
 * from onDestroy, after showing the keyboard for its edit field).
 */
public final class SoftKeyboardCloser {

    private SoftKeyboardCloser() {
    }

    /** Hides the soft keyboard from the activity's window; does nothing without a window. */
    public static void close(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
