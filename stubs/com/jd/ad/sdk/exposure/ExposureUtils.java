// Stand-in for the closed JD ad SDK (com.jd.ad): a view counts as valid while it is shown in a window.
package com.jd.ad.sdk.exposure;

import android.view.View;

public final class ExposureUtils {
    private ExposureUtils() {
    }

    public static boolean isViewValid(View view) {
        return view != null && view.isShown() && view.getWindowToken() != null;
    }
}
