/*
 * Adds the status bar height to the top padding of a binding's root view and keeps the other three
 * paddings.
 */
package app.ui2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import lib.core.ui2.util.StatusBarUtils;

public final class StatusBarPaddingKt {

    public static <T extends ViewBinding> void applyStatusBarPadding(T receiver) {
        View root = receiver.getRoot();
        // The height is added to the current padding, not set, so each call grows the top padding
        // again.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + StatusBarUtils.getStatusBarHeight(
                root.getContext()), root.getPaddingRight(), root.getPaddingBottom());
    }
}
