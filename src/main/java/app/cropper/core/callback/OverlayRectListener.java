package app.cropper.core.callback;

import android.graphics.RectF;

/**
 * Told by the crop overlay when its frame (in view coordinates) has changed.
 */
public interface OverlayRectListener {
    void onCropRectChanged(RectF cropRect);
}
