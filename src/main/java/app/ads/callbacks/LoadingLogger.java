/*
 * A LoadingVisibilityListener that writes error-level log lines on show and hide, only when
 * PhotoGuideFragment reports debug mode; the context is unused.
 */
package app.ads.callbacks;

import android.content.Context;
import android.util.Log;

public final class LoadingLogger implements LoadingVisibilityListener {
    @Override
    public void onShow(Context context) {
        if (PhotoGuideFragment.isDebug()) {
            Log.e(PhotoGuideFragment.TAG, "onLoadingStart: loading开始");
        }
    }

    @Override
    public void onHide(Context context) {
        if (PhotoGuideFragment.isDebug()) {
            Log.e(PhotoGuideFragment.TAG, "onLoadingStart: loading结束");
        }
    }
}
