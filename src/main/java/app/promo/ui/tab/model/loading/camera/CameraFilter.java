package app.promo.ui.tab.model.loading.camera;

import android.content.Context;

import app.filter2.base.BaseGlFilter;

/**
 * The filter the crop step hands out for a camera shot. Nothing in the tree says what it draws
 * beyond the plain pass, so it passes the picture through unchanged.
 */
public class CameraFilter extends BaseGlFilter {

    public CameraFilter(Context context) {
        super("Camera", NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }
}
