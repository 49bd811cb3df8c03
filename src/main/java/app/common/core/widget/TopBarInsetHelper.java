package app.common.core.widget;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.statusbar.core.StatusBarStyler;

/** Lets a page's top bar sit below the status bar of a page drawn under it. */
public final class TopBarInsetHelper {
    private TopBarInsetHelper() {
    }

    /** Adds the status bar height to the top padding of the bar; a missing bar is skipped. */
    public static void setup(Fragment fragment, View topBar) {
        if (topBar == null) {
            return;
        }
        topBar.setPadding(topBar.getPaddingLeft(),
                topBar.getPaddingTop() + StatusBarStyler.getStatusBarHeight(fragment.requireContext()),
                topBar.getPaddingRight(), topBar.getPaddingBottom());
    }
}
