package app.cropper.core;

import com.normetra.cameraorpcts.R;

/**
 * Layout resources of the crop view.
 */
public final class CropLayouts {
    public static final int ucrop_view = R.layout.ucrop_view;

    private CropLayouts() {
    }
}
