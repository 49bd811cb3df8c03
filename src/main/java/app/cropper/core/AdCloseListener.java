package app.cropper.core;

import com.normetra.cameraorpcts.R;

/**
 * View ids of the crop view's layout.
 */
public final class AdCloseListener {
    public static final int image_view_crop = R.id.image_view_crop;
    public static final int view_overlay = R.id.view_overlay;

    private AdCloseListener() {
    }
}
