package app.common.ui.core.data;

import android.content.Context;

/**
 * Gives the picker a layout of the app's own for one of its screens or rows (by the picker's
 * resource type number), or 0 to keep the picker's.
 */
public interface LayoutProvider {
    int layoutResId(Context context, int type);
}
