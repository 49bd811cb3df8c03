/*
 * Kotlin zero-argument function bound to one GridOverlayView. invoke returns the view's
 * display-size height minus DimensionUtils.getFilterHeight, boxed as an Object and recomputed on
 * every call.
 */
package app.camera.camera2;

import app.filter.view.DimensionUtils;
import norvenix.GridOverlayView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewHeightSupplier extends Lambda implements Function0 {
    public final GridOverlayView view;

    @Override
    public Object invoke() {
        return calculateHeight();
    }

    public final int calculateHeight() {
        return GridOverlayView.getDisplaySizeOf(this.view).getHeight() - DimensionUtils.getFilterHeight();
    }

    public ViewHeightSupplier(GridOverlayView gridOverlayView) {
        super(0);
        this.view = gridOverlayView;
    }
}
