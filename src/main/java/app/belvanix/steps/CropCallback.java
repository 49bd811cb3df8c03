/*
 * Hooks a crop step installs on a result: filters, decoding, skip check.
 */
package app.belvanix.steps;

import android.graphics.Bitmap;

import app.filter2.base.BaseGlFilter;

public interface CropCallback {
    BaseGlFilter getFilter();

    Bitmap decodeBitmap(byte[] data);

    boolean canSkipCrop();

    BaseGlFilter getFallback();
}
