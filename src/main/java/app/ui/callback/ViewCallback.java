/*
 * Single-method callback passing an action string together with a View.
 */
package app.ui.callback;

import android.view.View;

public interface ViewCallback {
    void onViewAction(String action, View data);
}
