package app2.album.ui.ui;

import android.view.View;

import app2.common.core.util.ViewClickListener;

/**
 * The throttled click listener of app2.common.core.util under the name its callers here use:
 * a tap reaches onClicked only when the previous handled tap is old enough.
 */
public abstract class ThrottledClickListener extends ViewClickListener {

    @Override
    public final void onViewClicked(View view) {
        onClicked(view);
    }

    public abstract void onClicked(View view);
}
