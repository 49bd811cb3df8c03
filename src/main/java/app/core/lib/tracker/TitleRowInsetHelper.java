package app.core.lib.tracker;

import android.content.Context;
import android.view.View;

import app.statusbar.core.StatusBarStyler;

/**
 * Keeps a title row that is drawn under the status bar clear of it: the row gets the status bar's
 * height on top of its own top padding.
 */
public final class TitleRowInsetHelper {

    private TitleRowInsetHelper() {
    }

    public static void track(Context context, View titleRow) {
        if (titleRow == null) {
            return;
        }
        titleRow.setPadding(titleRow.getPaddingLeft(),
                titleRow.getPaddingTop() + StatusBarStyler.getStatusBarHeight(context),
                titleRow.getPaddingRight(), titleRow.getPaddingBottom());
    }
}
