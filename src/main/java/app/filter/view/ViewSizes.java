/*
 * Computes a bar size in pixels: 8%, 20% and 12% of the screen dimension, each truncated to int on
 * its own, plus 39 dp converted to pixels. Example: a dimension of 2000 gives 160 + 400 + 240,
 * plus the dp value.
 */
package app.filter.view;

import android.content.Context;

import app.imaging.bitmap.DensityUtils;
import com.bramerel.edit.free.CameraApp;

public final class ViewSizes {
    public static final int getBarSize() {
        CameraApp.Companion companion = CameraApp.Companion;
        Context appContext = companion.getAppContext();
        float screenDimension = DensityUtils.getScreenDimension(appContext);
        int iDpToPx = DensityUtils.dpToPx(appContext, 39.0f);
        float screenDimension2 = DensityUtils.getScreenDimension(appContext);
        return (int) (screenDimension * 0.08f) + ((int) (screenDimension * 0.2f)) + iDpToPx + ((int) (screenDimension2 * 0.12f));
    }
}
