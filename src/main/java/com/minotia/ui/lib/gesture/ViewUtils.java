/*
 * Runs a Runnable on a view around the next frame, choosing the call by platform level.
 */
package com.minotia.ui.lib.gesture;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class ViewUtils {

    public static void post(View view, Runnable r) {
        // From API 16, postOnAnimation is used; older versions wait 16 ms instead, about one frame
        // at 60 Hz.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postOnAnimationCompat(view, r);
        } else {
            view.postDelayed(r, 16);
        }
    }

    @TargetApi(16)
    public static void postOnAnimationCompat(View view, Runnable r) {
        view.postOnAnimation(r);
    }
}
